/*
 * Adapts a four-int scroll callback to the tracker: every scroll change, whatever its offsets,
 * re-checks the sticky view's visibility.
 */
package com.melnolor.products.productdetail

import kotlin.jvm.functions.Function4

class ProductDetailLayoutListener(
    val tracker: ProductDetailScrollTracker
) : Function4<Int, Int, Int, Int, Unit> {
    override fun invoke(scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        tracker.updateStickyVisibility()
    }
}
