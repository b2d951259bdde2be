package com.melnolor.browse

import com.melnolor.browse.childdepartments.ChildDepartmentsViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val browseModule = module {
    viewModel {
        BrowseViewModel(
            configManager = get(),
            resourceResolver = get()
        )
    }

    // categoryName is not resolved from the graph; callers must supply it as a parameter.
    viewModel { (categoryName: String) ->
        ChildDepartmentsViewModel(
            categoryName = categoryName,
            configManager = get(),
            resourceResolver = get()
        )
    }
}
