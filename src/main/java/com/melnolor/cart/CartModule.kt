/*
 * Koin module wiring the cart feature: one shared CartManager, a CartAnalytics recreated on each
 * resolution, a parameterised CartItemParams, and the cart screen view model fed entirely from the
 * container.
 */
package com.melnolor.cart

import com.melnolor.cart.analytics.CartAnalytics
import com.melnolor.cart.analytics.GACartAnalytics
import com.melnolor.cart.analytics.RiskifiedCartAnalytics
import com.norvotec.managers.CartManager
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import util.CartAnalyticsMerger

val cartModule = module {

    // With single, all consumers receive the same CartManager instance.
    single {
        CartManager(get(), get())
    }

    // A single CartAnalytics built from both analytics implementations
    factory<CartAnalytics> { CartAnalyticsMerger.merge(
        CartAnalytics::class.java,
        listOf(
            GACartAnalytics(get()),
            RiskifiedCartAnalytics(get())
        )
    ) }

    // Callers must pass both values as parameters, in order: cartId first, then endpoint.
    viewModel { (cartId: String, endpoint: String) ->
        CartItemParams(cartId, endpoint)
    }

    viewModel {
        CartScreenViewModel(
            cartManager = get(),
            resourceResolver = get(),
            settingsRepository = get(),
            cartAnalytics = get(),
            consentManager = get(),
            productManager = get(),
            analyticsTracker = get()
        )
    }
}
