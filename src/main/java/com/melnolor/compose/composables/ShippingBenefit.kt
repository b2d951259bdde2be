package com.melnolor.compose.composables

// Text of a shipping benefit together with its benefit kind.
data class ShippingBenefit(
    val benefitText: String,
    val kfShippingBenefit: KfShippingBenefit,
)
