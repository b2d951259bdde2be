/*
 * Draws a full-width rounded bar that advertises Melnolor First benefits for a product. The row
 * centres, in order, a bold upsell message from getUpsellMessage, the word "with" and the logo
 * image. getUpsellMessage reads three product fields and returns one of three fixed phrases or an
 * empty string. The bar is still composed when that string is empty, showing only "with" and the
 * logo.
 */
package com.melnolor.list.product

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.melnolor.R
import com.melnolor.compose.themes.typographyExt
import com.norvotec.refactormodel.RefactorProduct

@Composable
fun MelnolorFirstBenefitsBar(product: RefactorProduct) {
    // Padding before clip leaves 8dp of space above the visible bar, while the padding after
    // background sits inside the coloured rounded shape.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 8.dp)
            .clip(RoundedCornerShape(4.dp))
            .background(MaterialTheme.colorScheme.surfaceVariant)
            .padding(start = 8.dp, top = 4.dp, end = 8.dp, bottom = 4.dp),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = getUpsellMessage(
                isMelnolorFirstEligible = product.isMelnolorFirstEligible,
                hasFreeShipping = product.freeShipping,
                melnolorFirstPrice = product.melnolorFirstPrice
            ),
            fontWeight = FontWeight.Bold,
            style = MaterialTheme.typographyExt.pdp.subOnList
        )
        Text(
            text = "with",
            modifier = Modifier.padding(start = 4.dp),
            fontWeight = FontWeight.Medium,
            style = MaterialTheme.typography.bodySmall
        )
        // The logo is loaded from a drawable resource and spaced 4dp from the preceding word.
        Image(
            painter = painterResource(R.drawable.kf_logo),
            contentDescription = "Melnolor First Logo",
            modifier = Modifier.padding(start = 4.dp)
        )
    }
}

/**
 * Eligible products get a shipping message, with "Express" only when shipping is already free.
 * Other products get the discount message when a Melnolor First price exists, and an empty string
 * otherwise.
 */
private fun getUpsellMessage(
    isMelnolorFirstEligible: Boolean,
    hasFreeShipping: Boolean,
    melnolorFirstPrice: Double?
): String {
    // Eligibility is checked first, so an eligible product that also has a Melnolor First price
    // still gets a shipping message; for example, eligible with free shipping gives "FREE Express
    // Shipping".
    return if (isMelnolorFirstEligible) {
        if (hasFreeShipping) "FREE Express Shipping" else "FREE Shipping"
    } else if (melnolorFirstPrice != null) {
        "Exclusive Discount"
    } else ""
}
