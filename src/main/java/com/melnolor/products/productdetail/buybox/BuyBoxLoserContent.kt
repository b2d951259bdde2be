/*
 * Replays BuyBoxLoser with the stored loser offer and addToCart callback on invoke. n is ignored,
 * and changed gets its lowest bit set.
 */
package com.melnolor.products.productdetail.buybox

import androidx.compose.foundation.text.v_2
import androidx.compose.runtime.j_2

internal class BuyBoxLoserContent(
    private val loser: LoserOffer,
    private val addToCart: (CartItem) -> Unit,
    private val changed: Int
) : qb.n_2<j_2, Int, Unit> {
    override fun invoke(composer: j_2, n: Int) {
        BuyBoxLoser(loser, addToCart, composer, v_2.f0(changed or 1))
    }
}
