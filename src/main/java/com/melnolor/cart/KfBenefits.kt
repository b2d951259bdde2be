/*
 * Benefit texts, with flags saying whether member saving and reward credit are shown.
 */
package com.melnolor.cart

import com.melnolor.compose.composables.ShippingBenefit

data class KfBenefits(
    val shippingBenefit: ShippingBenefit,
    val memberSaving: String,
    val isMemberSavingShown: Boolean,
    val rewardCredit: String,
    val isRewardCreditShown: Boolean,
    val bonusOffer: String,
)
