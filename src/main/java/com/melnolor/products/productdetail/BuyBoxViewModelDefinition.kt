/*
 * Builds a BuyBoxViewModel for Koin from a caller-supplied SKU plus seven services looked up in
 * the scope. It is registered with viewModel, so it receives the shared ConfigManager2 single and
 * a freshly built WishlistManager and ProductDetailAnalytics from their factories.
 */
package com.melnolor.products.productdetail

import com.melnolor.common.utils.ResourceResolver
import com.melnolor.products.productdetail.analytics.ProductDetailAnalytics
import com.melnolor.products.productdetail.buybox.BuyBoxViewModel
import com.norvotec.managers.CartManager
import com.norvotec.managers.ConfigManager2
import com.norvotec.managers.WishlistManager
import consent.ConsentManager
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import settings.SettingsRepository

internal val BuyBoxViewModelDefinition =
    { scope: Scope, params: ParametersHolder ->
        val initialSku = params.component1<String>()
        BuyBoxViewModel(
            configManager = scope.get<ConfigManager2>(),
            wishlistManager = scope.get<WishlistManager>(),
            cartManager = scope.get<CartManager>(),
            resourceResolver = scope.get<ResourceResolver>(),
            settingsRepository = scope.get<SettingsRepository>(),
            initialSku = initialSku,
            analytics = scope.get<ProductDetailAnalytics>(),
            consentManager = scope.get<ConsentManager>()
        )
    }
