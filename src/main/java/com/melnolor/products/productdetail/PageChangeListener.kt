/*
 * A call to b refreshes the pager view's paging indicator from imagePager.currentItem, not from
 * position, together with the stored images and flag.
 */
package com.melnolor.products.productdetail

import app.media.gallery.g_2

class PageChangeListener(
    val pagerView: ProductDetailImagePagerView,
    val images: List<*>,
    val isExpanded: Boolean,
) : g_2() {

    override fun b(position: Int) {
        pagerView.updatePagingIndicator(
            pagerView.imagePager.currentItem,
            images,
            isExpanded,
        )
    }
}
