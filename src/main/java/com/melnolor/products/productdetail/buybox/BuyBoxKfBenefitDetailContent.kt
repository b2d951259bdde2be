/*
 * Stores iconId, label and the marketplace flag, then replays BuyBoxKFBenefitDetail with them on
 * invoke. n is ignored, and changed has its lowest bit set first.
 */
package com.melnolor.products.productdetail.buybox

import androidx.compose.foundation.text.v_2
import androidx.compose.runtime.j_2

internal class BuyBoxKfBenefitDetailContent(
    private val iconId: Int,
    private val label: String,
    private val isMarketPlace: Boolean,
    private val changed: Int
) : qb.n_2<j_2, Int, Unit> {
    override fun invoke(composer: j_2, n: Int) {
        BuyBoxKFBenefitDetail(iconId, label, isMarketPlace, composer, v_2.f0(changed or 1))
    }
}
