/*
 * Implements a private singleton `(j_2, Int) -> Unit` whose invoke builds a fixed ProductPriceInfo
 * and passes it to ProductDetailPriceComponents.ProductDetailPrice with the composer,
 * SoldOutState.NONE and two inner lambda objects; otherwise it calls Y on the composer. The price
 * holds 689.0, a PriceTag carrying "Was", the string "$30(13%)" and a PriceDiscount of "$100.0".
 */
package com.melnolor.products.productdetail.price

import androidx.compose.runtime.j_2
import androidx.compose.runtime.o_2
import androidx.compose.runtime.p_2

private object ProductDetailPriceLambda2 : (j_2, Int) -> Unit {
    override fun invoke(composer: j_2, changed: Int) {
        // Recompose unless nothing changed and the composer is skipping
        if ((changed and 0b1011 != 0b0010) || !(composer as o_2).E()) {
            p_2.a_2
            val state = SoldOutState.NONE
            // Every argument is a literal, so each call builds an equal ProductPriceInfo.
            val price = ProductPriceInfo(
                false,
                689.0,
                PriceTag(
                    null,
                    "Was",
                    null,
                    true
                ),
                "$30(13%)",
                null,
                null,
                PriceDiscount(
                    "$100.0",
                    true,
                    false
                )
            )
            ProductDetailPriceComponents.ProductDetailPrice(
                3462,
                composer,
                price,
                state,
                ProductDetailPriceLambda2Inner2,
                ProductDetailPriceLambda2Inner1
            )
        } else {
            (composer as o_2).Y()
        }
    }
}
