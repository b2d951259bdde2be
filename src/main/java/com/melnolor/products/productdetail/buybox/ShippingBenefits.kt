/*
 * Picks at most one shipping line for the buy box. Club eligibility wins: the freeShipping flag is
 * handed on to MelnolorShippingBenefits, and the plain line is reached only for ineligible
 * products.
 */
package com.melnolor.products.productdetail.buybox

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.melnolor.R

@Composable
internal fun ShippingBenefits(
    modifier: Modifier = Modifier,
    melnolorClubEligible: Boolean,
    freeShipping: Boolean
) {
    if (melnolorClubEligible) {
        MelnolorShippingBenefits(
            modifier = modifier,
            freeShipping = freeShipping
        )
    } else if (freeShipping) {
        // With both flags false, nothing is drawn.
        FreeShipping(modifier = modifier)
    }
}

// Plain free-shipping line for products outside the club.
@Composable
private fun FreeShipping(modifier: Modifier = Modifier) {
    Text(
        text = stringResource(R.string.pdp_shipping_free_shipping),
        modifier = modifier,
        style = MaterialTheme.typography.labelMedium
    )
}
