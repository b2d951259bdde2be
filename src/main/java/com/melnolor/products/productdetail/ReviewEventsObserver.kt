/*
 * Forwards review events to a wrapped fragment collector while the fragment is started.
 */
package com.melnolor.products.productdetail

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

internal suspend fun ProductDetailFragment.observeReviewEvents() {
    // Collection stops when the fragment drops below STARTED and restarts fresh on each return.
    repeatOnLifecycle(Lifecycle.State.STARTED) {
        productViewModel.reviewsViewModel.events
            .collect(ReviewEventCollector(ProductDetailFlowCollector(this@observeReviewEvents, 2)))
    }
}
