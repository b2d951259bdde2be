package com.melnolor.compose.composables

/**
 * Specific shipping benefit provided for the purchase.
 */
enum class KfShippingBenefit(val labelId: Int) {
    /**
     * Each entry carries the string resource used as its label.
     */
    FreeShipping(StringR.k1benefit_content_shipping_free),
    FreeExpressShipping(StringR.k1benefit_content_shipping_curbside),
    None(StringR.k1benefit_content_nobenefits),
}
