package com.melnolor.products.productdetail

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

/**
 * INTERNAL flow and function for setting up [BuyState] events of the buy view model
 */
internal suspend fun ProductDetailFragment.setupBuyEvents() {
    // Collection is cancelled on stop and restarts on each new start.
    repeatOnLifecycle(Lifecycle.State.STARTED) {
        observeBuyEvents()
    }
}
