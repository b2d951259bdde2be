/*
 * Collects the media adapter's loading-state flow and passes each latest value to a fade block
 * that hides or shows the pager view's buttons.
 */
package com.melnolor.products.productdetail

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

internal class ProductDetailImagePagerViewCollector(
    private val mediaAdapter: ProductMediaAdapter,
    private val view: ProductDetailImagePagerView,
) {

    suspend operator fun CoroutineScope.invoke() {
        val fadeBlock = ProductDetailImagePagerViewFadeBlock(view)
        mediaAdapter.loadingState.collectLatest { fadeBlock(it) }
    }
}
