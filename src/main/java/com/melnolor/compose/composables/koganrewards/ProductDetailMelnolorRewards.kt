/*
 * Builds the product detail rewards line as titleSmall text, sets the credit or rate in medium
 * weight, and ends with an inline brand tag. The text marks the placeholder by id, the
 * inlineContent map supplies the composable for that id, and BaseMelnolorRewards receives both to
 * draw them.
 */
package com.melnolor.compose.composables.koganrewards

import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.PlaceholderVerticalAlign
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.sp

import com.melnolor.R
import com.melnolor.compose.composables.AppTheme
import com.melnolor.compose.composables.BaseMelnolorRewards

@Composable
fun ProductDetailMelnolorRewards(
    modifier: Modifier = Modifier,
    rewardsCreditOrRate: String
) {
    val annotatedString = buildAnnotatedString {
        withStyle(MaterialTheme.typography.titleSmall.toSpanStyle()) {
            append("Earn ")
            withStyle(SpanStyle(fontWeight = FontWeight.Medium)) {
                // The string goes in as given, so "2.85%" gives "Earn 2.85% Rewards Credit on this
                // product thanks to …".
                append(rewardsCreditOrRate)
            }
            append(" Rewards Credit on this product thanks to ")
            // The id must equal the inlineContent key below; the string resource is the alternate
            // text that the placeholder replaces.
            appendInlineContent(id = "melnolorFirst", stringResource(R.string.melnolor_first))
        }
    }
    // Here the tag is a fixed 53 by 12 sp box, centred vertically on the line, whatever the text
    // size.
    val inlineContent = mapOf(
        "melnolorFirst" to InlineTextContent(
            placeholder = Placeholder(
                width = 53.sp,
                height = 12.sp,
                placeholderVerticalAlign = PlaceholderVerticalAlign.Center
            ),
            children = { MelnolorFirstTagBrand() }
        )
    )
    BaseMelnolorRewards(
        modifier,
        annotatedString,
        inlineContent
    )
}

@Preview
@Composable
private fun ProductDetailMelnolorRewardsReview() = AppTheme {
    ProductDetailMelnolorRewards(rewardsCreditOrRate = "2.85%")
}
