package com.melnolor.compose.composables

// Text of a shipping benefit together with its benefit kind.
internal data class ShippingBenefit(
    val benefitText: String,
    val kfShippingBenefit: KfShippingBenefit,
)
