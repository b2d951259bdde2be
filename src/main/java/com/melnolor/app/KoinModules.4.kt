/*
 * Koin module that builds one ProductReviewsViewModel per caller-supplied product ID and injects
 * its other dependency.
 */
package com.melnolor.app

import com.melnolor.products.reviews.ProductReviewsViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val productReviewsModule = module {
    viewModel { (productId: String) ->
        ProductReviewsViewModel(productId, get())
    }
}
