package com.melnolor.products.productdetail

/**
 * Every scroll change re-checks sticky visibility. The scroll offsets themselves are ignored.
 */
class ProductDetailLayoutListener(
    val tracker: ProductDetailScrollTracker
) : (Int, Int, Int, Int) -> Unit {
    override fun invoke(scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        tracker.updateStickyVisibility()
    }
}
