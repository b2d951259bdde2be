/*
 * Hands wishlist action events straight to a fragment collector, with no event-specific wrapper,
 * while the fragment is started.
 */
package com.melnolor.products.productdetail

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

internal suspend fun ProductDetailFragment.observeWishlistEvents() {
    repeatOnLifecycle(Lifecycle.State.STARTED) {
        productViewModel.wishlistViewModel.actionEvents
            .collect(ProductDetailFlowCollector(this@observeWishlistEvents, 4))
    }
}
