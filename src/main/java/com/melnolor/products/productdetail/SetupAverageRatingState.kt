package com.melnolor.products.productdetail

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

/**
 * Observes [RestCustomerRatings] from [ProductDetailReviewsViewModel.productState] while the fragment is started
 */
internal suspend fun ProductDetailFragment.setupAverageRatingState() {
    // Collection is cancelled on stop and restarts on each new start.
    repeatOnLifecycle(Lifecycle.State.STARTED) {
        observeRatingsState()
    }
}
