/*
 * Immutable input for the benefits composables. It holds join, shipping, price and marketplace
 * flags, reward and saving texts, a trial notice and an optional bonus offer.
 */
package com.melnolor.products.productdetail.price

import com.melnolor.compose.composables.KfShippingBenefit

data class ProductDetailMelnolorFirstBenefitsState(
    val showJoinKf: Boolean,
    val kfShippingBenefit: KfShippingBenefit,
    val isNonMemberPriceShown: Boolean,
    val kfRewardEarningText: String,
    val kfMemberSavingText: String,
    val isMarketPlace: Boolean,
    val trialNotice: String,
    val bonusOfferState: MelnolorFirstBonusOfferState?
) {
    /**
     * Short form for callers that only have the four flags: the three text fields become empty
     * strings, and bonusOfferState is null.
     */
    constructor(
        showJoinKf: Boolean,
        kfShippingBenefit: KfShippingBenefit,
        isNonMemberPriceShown: Boolean,
        isMarketPlace: Boolean
    ) : this(showJoinKf, kfShippingBenefit, isNonMemberPriceShown, "", "", isMarketPlace, "", null)
}
