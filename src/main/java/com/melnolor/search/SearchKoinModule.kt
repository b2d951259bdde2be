/*
 * Registers Koin factories, so each lookup builds a new repository or view model; the view model
 * takes the initial query as a parameter.
 */
package com.melnolor.search

import org.koin.core.module.Module
import org.koin.dsl.module

abstract class SearchKoinModule {

    companion object {
        val searchModule: Module = module(createdAtStart = false) {
            factory<SearchStateMarker> { SearchRepositoryImpl(get(), get(), get(), get(), get()) }
            factory { (initialQuery: String) -> SearchViewModel(initialQuery, get(), get(), get(), get()) }
        }
    }
}
