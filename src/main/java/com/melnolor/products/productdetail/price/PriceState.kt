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
     * isDeemed only tracks whether kfPrice exists, ignoring isDeemedAsKfMember; memberSaving comes
     * from saveText. bottomLine survives only when non-null and everyonePrice is null, so any
     * everyonePrice hides it.
     */
    fun toOverviewState() =
        ProductDetailPriceState(
            isDeemed = kfPrice != null,
            showPrice = showPrice,
            wasPriceState = wasPriceState,
            memberSaving = saveText,
            bottomLine = bottomLineNonKfPrice.takeUnless { bottomLineNonKfPrice == null || everyonePrice != null },
            promotionPriceState =
                PromotionPriceState(
                    futurePrice = futurePrice,
                    hasPromo = hasPromo,
                    hasK1Promo = hasK1Promo
                )
        )
}
