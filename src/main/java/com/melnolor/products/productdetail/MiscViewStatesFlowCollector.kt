/*
 * Passes each state from the product stream to updateMiscViews.
 */
package com.melnolor.products.productdetail

import kotlinx.coroutines.flow.collectLatest

internal suspend fun ProductDetailFragment.collectMiscViewStates() {
    productViewModel.productStream.collectLatest(::updateMiscViews)
}
