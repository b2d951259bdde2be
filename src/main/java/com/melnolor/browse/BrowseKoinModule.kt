package com.melnolor.browse

import com.melnolor.browse.childdepartments.ChildDepartmentViewModel
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * Koin definitions for the browse screens.
 */
object BrowseKoinModule {

    val module: Module = module {
        // factory builds a new instance on every lookup; both arguments come from other Koin
        // definitions.
        factory {
            BrowseViewModel(get(), get())
        }

        // The slug comes from the caller's parametersOf (ChildDepartmentMenuFragment).
        factory { (slug: String) ->
            ChildDepartmentViewModel(slug)
        }

    }
}
