/*
 * Registers the product detail definitions with Koin, each with its own lifetime.
 */
package com.melnolor.products.productdetail

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val productDetailsModule =
    module {
        viewModel(
            definition = ProductViewModelDefinition
        )
        viewModel(
            definition = ShippingDetailsDefinition
        )
        factory(
            definition = ProductDetailAnalyticsDefinition
        )
        viewModel(
            definition = K1ModalViewModelDefinition
        )
        // Unlike the factory entries, which build new analytics and wishlist objects on every
        // lookup, single keeps one ConfigManager2 for the whole Koin context.
        single(
            definition = ConfigManagerDefinition
        )
        factory(
            definition = WishlistManagerDefinition
        )
        viewModel(
            definition = BuyBoxViewModelDefinition
        )
    }
