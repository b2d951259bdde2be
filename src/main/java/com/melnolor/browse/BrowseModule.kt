/*
 * Koin module supplying browse view models with container-resolved dependencies.
 */
package com.melnolor.browse

import com.melnolor.browse.childdepartments.ChildDepartmentViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val browseModule = module {
    viewModel {
        BrowseViewModel(
            productManager = get(),
            preferences = get()
        )
    }

    // Callers must supply the category name as a parameter; it becomes the slug.
    viewModel { (categoryName: String) ->
        ChildDepartmentViewModel(
            slug = categoryName
        )
    }
}
