package com.melnolor.app

import com.melnolor.list.ProductListAnalytics
import com.melnolor.list.ProductListViewModel
import com.melnolor.list.data.ProductListQuery
import com.melnolor.list.data.ProductListRepository
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * Resolving ProductListViewModel without a ProductListQuery parameter fails; repository and
 * analytics are app-wide singletons.
 */
internal val productListModule = module {
  single { ProductListRepository() }
  single { ProductListAnalytics(get(), get()) }
  // The query is passed in as the first parameter when the view model is requested
  viewModel { (query: ProductListQuery) ->
    ProductListViewModel(
      query,
      get(),
      get(),
      get()
    )
  }
}
