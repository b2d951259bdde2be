/*
 * Captures a guarantee title, description and flags, and passes them to ProductDetailGuarantee
 * with a composer each time it is invoked.
 */
package com.melnolor.products.productdetail.price

import androidx.compose.foundation.text.v_2
import androidx.compose.runtime.j_2
import kotlin.jvm.internal.Lambda
import qb.n_2

internal class ProductDetailGuaranteeContentLambda(
    private val title: String,
    private val description: String,
    private val changed: Int
) : Lambda<Any?>(2), n_2 {
    /**
     * The second argument must be a Number, or the cast throws before anything is drawn.
     */
    override fun invoke(o1: Any?, o2: Any?): Any? {
        invoke(o1 as j_2?, (o2 as Number).toInt())
        return Unit
    }

    fun invoke(composer: j_2?, changedFlags: Int) {
        ProductDetailPriceComponents.ProductDetailGuarantee(
            title,
            description,
            composer,
            v_2.f0(this.changed or 1)
        )
    }
}
