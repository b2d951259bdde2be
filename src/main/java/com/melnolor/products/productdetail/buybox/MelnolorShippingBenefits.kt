/*
 * Draws a shipping-benefit pill: a rounded, tinted row holding one line of text that mixes an
 * inline free pill, a shipping phrase and an inline logo. MelnolorShippingBenefits supplies the
 * background and padding. MelnolorShippingText builds the annotated string and the map of inline
 * content that fills its placeholders. freeShipping only swaps the phrase between its two
 * wordings.
 */
package com.melnolor.products.productdetail.buybox

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.PlaceholderVerticalAlign
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import com.melnolor.R

@Composable
fun MelnolorShippingBenefits(
    modifier: Modifier = Modifier,
    freeShipping: Boolean = false
) {
    // Background is applied before padding, so the tint covers the padded area and the text sits 8
    // dp and 4 dp inside it.
    Row(
        modifier = modifier
            .background(
                color = colorResource(com.melnolor.common.R.color.color_surface_variant_material_3),
                shape = RoundedCornerShape(4.dp)
            )
            .padding(horizontal = 8.dp, vertical = 4.dp),
        horizontalArrangement  = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        MelnolorShippingText(freeShipping)
    }
}

@Composable
private fun MelnolorShippingText(freeShipping: Boolean) {
    // The trailing space keeps the phrase from touching the logo placeholder that follows it.
    val shippingBenefit = if (freeShipping) "Express Shipping with " else "Shipping with "
    // Each key here must equal an id passed to appendInlineContent below, or that placeholder gets
    // no composable. The em sizes scale with the font size, so the 3 by 1.5 em pill grows with the
    // label style.
    val inlineContent = mapOf(
        Pair(
            "freePill",
            InlineTextContent(
                Placeholder(
                    width = 3.em,
                    height = 1.5.em,
                    placeholderVerticalAlign = PlaceholderVerticalAlign.Center
                )
            ) {
                Text(
                    text = stringResource(id = R.string.free_pill)
                )
            }
        ),
        Pair(
            "melnolorFirstLogo",
            InlineTextContent(
                Placeholder(
                    width = 4.em,
                    height = 1.25.em,
                    placeholderVerticalAlign = PlaceholderVerticalAlign.Bottom
                )
            ) {
                Text(
                    text = stringResource(id = R.string.melnolor_first),
                )
            }
        )
    )

    // The style is left open; it runs to the end of the text.
    val annotatedString = buildAnnotatedString {
        pushStyle(MaterialTheme.typography.labelMedium.toSpanStyle())
        // The second argument is the alternate text stored in place of the placeholder.
        appendInlineContent("freePill", stringResource(id = R.string.free_pill))
        append(shippingBenefit)
        appendInlineContent("melnolorFirstLogo", stringResource(id = R.string.melnolor_first))
    }
    // The map is handed to Text so that each placeholder id in the string is drawn by its matching
    // composable.
    Text(annotatedString, inlineContent = inlineContent)
}
