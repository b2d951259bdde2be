/*
 * Replays BuyBoxShowPrice with the stored showPrice on invoke, ignoring n and setting the lowest
 * bit of changed.
 */
package com.melnolor.products.productdetail.buybox

import androidx.compose.foundation.text.v_2
import androidx.compose.runtime.j_2

internal class BuyBoxShowPriceContent(
    private val showPrice: Double,
    private val changed: Int
) : qb.n_2<j_2, Int, Unit> {
    override fun invoke(composer: j_2, n: Int) {
        BuyBoxShowPrice(showPrice, composer, v_2.f0(changed or 1))
    }
}
