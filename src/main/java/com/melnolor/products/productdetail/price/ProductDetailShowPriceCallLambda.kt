/*
 * Holds a price, a sold-out state and two flag values, and forwards them to ProductDetailShowPrice
 * on each invocation with a composer.
 */
package com.melnolor.products.productdetail.price

import androidx.compose.foundation.text.v_2
import androidx.compose.runtime.j_2
import kotlin.jvm.internal.Lambda
import qb.n_2

internal class ProductDetailShowPriceCallLambda(
    private val showPrice: Double,
    private val isSoldOut: Boolean,
    private val changed: Int,
    private val defaultFlags: Int
) : Lambda<Any?>(2), n_2 {
    override fun invoke(o1: Any?, o2: Any?): Any? {
        invoke(o1 as j_2?, (o2 as Number).toInt())
        return Unit
    }

    /**
     * Only the changed value is altered, with its lowest bit set; defaultFlags is passed on
     * exactly as captured.
     */
    fun invoke(composer: j_2?, changedFlags: Int) {
        ProductDetailPriceComponents.ProductDetailShowPrice(
            showPrice,
            isSoldOut,
            composer,
            v_2.f0(this.changed or 1),
            defaultFlags
        )
    }
}
