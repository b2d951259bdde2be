/*
 * Feeds every ratings state to the rating bar; collectLatest drops unfinished older updates.
 */
package com.melnolor.products.productdetail

import kotlinx.coroutines.flow.collectLatest

internal suspend fun ProductDetailFragment.observeRatingsState() {
    productViewModel.reviewsViewModel.productState.collectLatest {
        applyAverageRatings(it)
    }
}
