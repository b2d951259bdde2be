package com.melnolor.compose.composables

import com.melnolor.R

/**
 * Specific shipping benefit provided for the purchase.
 */
enum class KfShippingBenefit(val labelId: Int) {
    /**
     * Each entry carries the string resource used as its label.
     */
    FreeShipping(R.string.k1benefit_content_shipping_free),
    FreeExpressShipping(R.string.k1benefit_content_shipping_curbside),
    None(R.string.k1benefit_content_nobenefits),
}
