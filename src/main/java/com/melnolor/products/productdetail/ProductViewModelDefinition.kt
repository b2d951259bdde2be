/*
 * Builds a ProductViewModel for Koin. The caller passes a ProductParams, whose id, slug, name and
 * URL are copied in, and the remaining services come from the scope. Because it is an object that
 * implements the definition function type rather than a lambda, it can be handed straight to
 * viewModel in productDetailsModule.
 */
package com.melnolor.products.productdetail

import com.melnolor.analytics.AnalyticsTracker
import com.melnolor.common.utils.ResourceResolver
import com.melnolor.products.productdetail.analytics.ProductDetailAnalytics
import com.melnolor.products.productdetail.product.ProductParams
import com.melnolor.products.productdetail.product.ProductViewModel
import com.norvotec.api.ApiClient
import com.norvotec.managers.CartManager
import com.norvotec.managers.ConfigManager2
import com.norvotec.managers.WishlistManager
import consent.ConsentManager
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import settings.SettingsRepository

internal object ProductViewModelDefinition : (Scope, ParametersHolder) -> ProductViewModel {
    override fun invoke(scope: Scope, params: ParametersHolder): ProductViewModel {
        // ProductParams must be the first parameter, and its four fields are the only per-screen
        // input.
        val productParams = params.component1<ProductParams>()
        return ProductViewModel(
            productId = productParams.productId,
            productSlug = productParams.productSlug,
            productName = productParams.productName,
            productUrl = productParams.productUrl,
            resources = scope.get<ResourceResolver>(),
            configManager = scope.get<ConfigManager2>(),
            cartManager = scope.get<CartManager>(),
            consentManager = scope.get<ConsentManager>(),
            settingsRepository = scope.get<SettingsRepository>(),
            apiClient = scope.get<ApiClient>(),
            analytics = scope.get<ProductDetailAnalytics>(),
            wishlistManager = scope.get<WishlistManager>(),
            remoteConfig = scope.get<AnalyticsTracker>()
        )
    }
}
