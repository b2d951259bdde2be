/*
 * Immutable value holder grouping two flags, a KfShippingBenefit and two nullable strings,
 * compared by value.
 */
package com.melnolor.products.productdetail.price

data class ProductDetailMelnolorFirstBenefitsViewState(
    val showJoinKf: Boolean,
    val kfShippingBenefit: KfShippingBenefit,
    val rewardCredit: String?,
    val isNonMemberPriceShown: Boolean,
    val memberSaving: String?
)
