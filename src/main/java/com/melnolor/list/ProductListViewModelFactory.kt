/*
 * Koin definition for ProductListViewModel. It takes the ProductListQuery from the parameters the
 * caller supplies and resolves every other dependency from the scope, including the repository and
 * analytics registered in the same module.
 */
package com.melnolor.list

import com.melnolor.analytics.AnalyticsTracker
import com.melnolor.common.utils.ResourceResolver
import com.melnolor.data.local.prefs.PreferencesManager
import com.melnolor.list.analytics.ProductListAnalytics
import com.melnolor.list.data.ProductListQuery
import com.melnolor.list.data.ProductListRepository
import com.norvotec.api.ApiClient
import consent.ConsentManager
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ProductListViewModelFactory : (Scope, ParametersHolder) -> ProductListViewModel {

    override fun invoke(viewModel: Scope, params: ParametersHolder): ProductListViewModel {
        // The caller must pass a ProductListQuery as the first parameter. If it is absent or of
        // another type, the lookup fails with an exception.
        val query = params.elementAt<ProductListQuery>(0, ProductListQuery::class)
        val repository = viewModel.get<ProductListRepository>()
        val analytics = viewModel.get<ProductListAnalytics>()
        val resourceResolver = viewModel.get<ResourceResolver>()
        val preferences = viewModel.get<PreferencesManager>()
        val consentManager = viewModel.get<ConsentManager>()
        val client = viewModel.get<ApiClient>()
        val analyticsTracker = viewModel.get<AnalyticsTracker>()
        // Arguments follow the constructor's order, not the order they were resolved in. The
        // client comes before preferences and consentManager here.
        return ProductListViewModel(
            query,
            repository,
            analytics,
            resourceResolver,
            client,
            preferences,
            consentManager,
            analyticsTracker
        )
    }
}
