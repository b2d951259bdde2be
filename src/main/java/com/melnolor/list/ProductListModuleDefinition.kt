/*
 * Adds the product-list repository, analytics and view model to a Koin module. Each is registered
 * as a factory, so every injection builds a new object.
 */
package com.melnolor.list

import com.melnolor.list.analytics.ProductListAnalytics
import com.melnolor.list.data.ProductListRepository
import org.koin.core.module.Module

internal object ProductListModuleDefinition {

    operator fun invoke(module: Module) {

        module.factory<ProductListRepository>(definition = ProductListDataFactory)

        module.factory<ProductListAnalytics>(definition = ProductListAnalyticsFactory)

        module.factory<ProductListViewModel>(definition = ProductListViewModelFactory)
    }

}
