package com.melnolor.products.productdetail

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.filterIsInstance

internal suspend fun ProductDetailFragment.observeReviewEvents() {
    // Collection stops below STARTED and restarts whenever STARTED is reached again.
    repeatOnLifecycle(Lifecycle.State.STARTED) {
        productViewModel.reviews.events.filterIsInstance<ReviewEvent>().collect {
            handleReviewEvent(it)
        }
    }
}
