package com.melnolor.products.productdetail

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

/**
 * INTERNAL flow and function for setting up the [ProductDetailAction] events of the view model
 */
internal suspend fun ProductDetailFragment.setupDetailsEvent() {
    // Collection is cancelled on stop and restarts on each new start.
    repeatOnLifecycle(Lifecycle.State.STARTED) {
        observeDetailsEvents()
    }
}
