/*
 * Builds one of three home-screen objects for Koin, chosen by kind: the page service, the
 * analytics composite, or the home view model. Each dependency is looked up from the scope at the
 * moment the definition runs. The parameters holder is never read.
 */
package com.melnolor.home

import com.melnolor.analytics.AnalyticEventRepository
import com.melnolor.common.utils.CommonMarker
import com.melnolor.home.analytics.HomeAnalytics
import com.melnolor.home.analytics.RiskifiedHomeAnalytics
import com.melnolor.home.swipetolike.HomeSwipeToLikeViewModel
import com.melnolor.utils.HomeSignInPreferences
import com.melnolor.utils.NotificationPermissionHelper
import com.melnolor.utils.UtilsMarker
import com.norvotec.api.ApiClient
import com.norvotec.api.MelnolorApi
import com.norvotec.managers.ProductManager
import com.squareup.moshi.Moshi
import customer.CustomerSource
import customer.CustomerRepository
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import com.norvotec.analytics.Riskified as RiskifiedClient
import util.CompositeFactory

class HomeKoinDefinition(
    private val kind: Int,
) : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, params: ParametersHolder): Any {

        return when (kind) {
            0 -> {
                // The untyped get calls take their types from HomePageService's constructor
                // parameters.
                HomePageService(
                    scope.get<CustomerSource>(),
                    scope.get<MelnolorApi>(),
                    scope.get<ProductManager>(),
                    scope.get(),
                    scope.get(),
                )
            }

            1 -> {
                // The list passed to CompositeFactory under the HomeAnalytics interface holds only
                // the Riskified-backed implementation.
                CompositeFactory.create(
                    HomeAnalytics::class.java,
                    listOf<HomeAnalytics>(RiskifiedHomeAnalytics(scope.get<RiskifiedClient>())),
                )
            }

            else
                -> {
                // Any kind other than 0 or 1 lands here. HomePageService and HomeAnalytics are
                // resolved from the scope, so definitions for them, such as those built by kinds 0
                // and 1, must be registered first. The swipe-to-like view model is created fresh
                // for each HomeViewModel rather than looked up.
                HomeViewModel(
                    scope.get<CustomerRepository>(),
                    scope.get<HomePageService>(),
                    scope.get<ApiClient>(),
                    scope.get<CommonMarker>(),
                    scope.get<HomeAnalytics>(),
                    scope.get<AnalyticEventRepository>(),
                    scope.get<NotificationPermissionHelper>(),
                    scope.get<UtilsMarker>(),
                    scope.get<HomeSignInPreferences>(),
                    scope.get<Moshi>(),
                    scope.get(),
                    HomeSwipeToLikeViewModel(
                        scope.get(),
                        scope.get()
                    )
                )

            }
        }


    }
}
