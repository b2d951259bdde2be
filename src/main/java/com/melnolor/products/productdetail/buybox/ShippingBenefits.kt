package com.melnolor.products.productdetail.buybox

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
internal fun ShippingBenefits(
    modifier: Modifier = Modifier,
    melnolorClubEligible: Boolean,
    freeShipping: Boolean
) {
    // Club eligibility takes precedence and receives freeShipping itself. With neither flag set,
    // nothing is emitted.
    if (melnolorClubEligible) {
        MelnolorShippingBenefits(
            modifier = modifier,
            freeShipping = freeShipping
        )
    } else if (freeShipping) {
        FreeShipping(modifier = modifier)
    }
}
