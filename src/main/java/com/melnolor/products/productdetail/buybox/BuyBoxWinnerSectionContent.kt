/*
 * Stores the winner offer and its three callbacks, then replays BuyBoxWinner with them on invoke.
 * The n argument is ignored, and changed has its lowest bit set before it is passed on.
 */
package com.melnolor.products.productdetail.buybox

import androidx.compose.foundation.text.v_2
import androidx.compose.runtime.j_2

internal class BuyBoxWinnerSectionContent(
    private val winner: WinnerOffer,
    private val addToCart: (CartItem) -> Unit,
    private val buyNow: (CartItem) -> Unit,
    private val showPriceInfoDialog: () -> Unit,
    private val changed: Int
) : qb.n_2<j_2, Int, Unit> {
    override fun invoke(composer: j_2, n: Int) {
        BuyBoxWinner(
            winner,
            addToCart,
            buyNow,
            showPriceInfoDialog,
            composer,
            v_2.f0(changed or 1)
        )
    }
}
