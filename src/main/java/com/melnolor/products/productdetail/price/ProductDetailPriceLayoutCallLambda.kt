/*
 * Lets the price layout be called through a generic two-argument invocation. The captured changed
 * flags get their lowest bit set, while defaultFlags pass through untouched.
 */
package com.melnolor.products.productdetail.price

import androidx.compose.foundation.text.v_2
import androidx.compose.runtime.j_2
import androidx.compose.ui.Modifier
import kotlin.jvm.internal.Lambda
import qb.n_2

/**
 * Calls [ProductDetailPriceComponents.ProductDetailPriceLayout] again with the captured arguments.
 */
internal class ProductDetailPriceLayoutCallLambda(
    private val modifier: Modifier,
    private val content: n_2,
    private val changed: Int,
    private val defaultFlags: Int
) : Lambda<Any?>(2), n_2 {
    /**
     * Throws ClassCastException if the first argument is neither null nor a j_2, or if the second
     * is not a Number.
     */
    override fun invoke(o1: Any?, o2: Any?): Any? {
        invoke(o1 as j_2?, (o2 as Number).toInt())
        return Unit
    }

    fun invoke(composer: j_2?, changedFlags: Int) {
        ProductDetailPriceComponents.ProductDetailPriceLayout(
            modifier,
            content,
            composer,
            v_2.f0(this.changed or 1),
            defaultFlags
        )
    }
}
