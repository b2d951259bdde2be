/*
 * Stores the arguments for one BuyBoxKFBenefit call and replays that call on invoke with the given
 * composer. The n argument is ignored, and changed has its lowest bit set first.
 */
package com.melnolor.products.productdetail.buybox

import androidx.compose.foundation.text.v_2
import androidx.compose.runtime.j_2
import com.melnolor.products.productdetail.price.KfShippingBenefit

internal class BuyBoxKfBenefitContent(
    private val kfShippingBenefit: KfShippingBenefit,
    private val isMarketPlace: Boolean,
    private val changed: Int
) : qb.n_2<j_2, Int, Unit> {
    override fun invoke(composer: j_2, n: Int) {
        BuyBoxKFBenefit(kfShippingBenefit, isMarketPlace, composer, v_2.f0(changed or 1))
    }
}
