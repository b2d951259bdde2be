/*
 * Builds the cart's rewards sentence as one annotated string in the theme's titleSmall style, sets
 * the given rate in medium weight, and ends with an inline placeholder for the brand tag. The id
 * in the text is matched to a composable in inlineContent, and BaseMelnolorRewards receives both
 * to draw them.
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
fun CartMelnolorRewards(modifier: Modifier = Modifier, rewardsRate: String) {
    // Read once so the span style and the placeholder height share one font size.
    val style = MaterialTheme.typography.titleSmall
    val annotatedString = buildAnnotatedString {
        withStyle(style.toSpanStyle()) {
            append("You will earn ")
            withStyle(SpanStyle(fontWeight = FontWeight.Medium)) {
                append(rewardsRate)
            }
            append(" of your order in Rewards Credit thanks to ")
            // The id must equal the inlineContent key below; the string resource is the alternate
            // text that the placeholder replaces.
            appendInlineContent(id = "melnolorFirst", stringResource(R.string.melnolor_first))
        }
    }
    // Width is fixed at 53.sp while height follows titleSmall's font size, so the tag grows and
    // shrinks with that style.
    val inlineContent = mapOf(
        "melnolorFirst" to InlineTextContent(
            placeholder = Placeholder(
                width = 53.sp,
                height = style.fontSize,
                placeholderVerticalAlign = PlaceholderVerticalAlign.TextBottom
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
private fun CartMelnolorRewardsPreview() = AppTheme {
    CartMelnolorRewards(rewardsRate = "2%")
}
