/*
 * Registers a Koin module that builds the reviews view model for a given product.
 */
package com.melnolor.products.reviews

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val productReviewsModule = module {
    // The product id comes from the caller's parameters, not from Koin.
    viewModel { (productId: String) ->
        ProductReviewsViewModel(get(), get(), productId)
    }
}
