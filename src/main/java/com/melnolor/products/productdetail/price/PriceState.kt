package com.melnolor.products.productdetail.price

import com.melnolor.compose.composables.KfShippingBenefit

data class PriceState(
    val kfPrice: Double?,
    val bottomLineNonKfPrice: String?,
    val everyonePrice: String?,
    val showPrice: Double?,
    val wasPriceState: WasPriceState,
    val saveText: String?,
    val kfShippingBenefit: KfShippingBenefit,
    val isFreeShippingAvailable: Boolean,
    val rewardCredit: String?,
    val isDeemedAsKfMember: Boolean,
    val isKfMember: Boolean,
    val memberSaving: String?,
    val futurePrice: String?,
    val hasPromo: Boolean,
    val hasK1Promo: Boolean,
    val isK1BenefitShown: Boolean,
    val k1TrialNotice: String,
    val soldOutState: SoldOutState = SoldOutState.NONE,
    val bonusOfferState: MelnolorFirstBonusOfferState?
) {
    /**
     * isKfPrice only tracks whether kfPrice exists, ignoring isDeemedAsKfMember. nonMemberPrice
     * (the bottom line) survives only when non-null and everyonePrice is null, so any
     * everyonePrice hides it. This state carries no sales end date.
     */
    fun toOverviewState() =
        ProductDetailPriceState(
            isKfPrice = kfPrice != null,
            showPrice = showPrice,
            wasPriceState = wasPriceState,
            saveText = saveText,
            nonMemberPrice = bottomLineNonKfPrice.takeUnless { bottomLineNonKfPrice == null || everyonePrice != null },
            salesEndDate = null,
            promotionPriceState =
                ProductDetailPromotionPriceState(
                    futurePrice = futurePrice,
                    hasPromo = hasPromo,
                    hasK1Promo = hasK1Promo
                )
        )
}
