/*
 * Draws a bordered benefits panel: a title of styled text with an inline logo icon, a divider,
 * then an optional savings row and an optional rewards-credit row. The public box calls the
 * private title and savings composables, and each row shows only when its string argument is
 * non-null. The amount strings are displayed exactly as passed, with no formatting.
 */
package com.melnolor.compose.composables

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.PlaceholderVerticalAlign
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.melnolor.R

@Composable
fun MelnolorFirstBenefitsBox(
    modifier: Modifier = Modifier,
    melnolorFirstSavings: String? = null,
    melnolorRewardsCredit: String? = null
) {
    // The caller's modifier comes first, so its padding (16dp in the preview) sits outside the
    // border. Padding applied last becomes inner spacing inside the translucent black border and
    // background.
    Column(
        modifier
            .border(1.dp, Color(0, 0, 0, 31))
            .background(MaterialTheme.colorScheme.surfaceVariant)
            .padding(horizontal = 16.dp, vertical = 8.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        MelnolorFirstBenefitsTitle()

        Keyline(Modifier.padding(vertical = 8.dp))

        // The 8dp gap is added only with the savings row, so a null savings leaves no gap. Savings
        // with a null credit leaves a trailing gap at the bottom.
        melnolorFirstSavings?.let { MelnolorFirstSavings(savings = it); Spacer(Modifier.height(8.dp)) }
        melnolorRewardsCredit?.let { CheckoutMelnolorRewards(melnolorRewardsExtraCredit = it) }
    }
}

@Preview
@Composable
private fun MelnolorFirstBenefitsPreview() {
    MelnolorFirstBenefitsBox(
        Modifier.padding(16.dp),
        "$29.99",
        "$5.50"
    )
}

@Composable
private fun MelnolorFirstBenefitsTitle() {
    val inlineContentId = "melnolorFirst"
    val text = buildAnnotatedString {
        // This style is pushed and never popped, so it covers the whole string, including the
        // inline placeholder; withStyle below pops its bold weight after "Benefits of ".
        pushStyle(MaterialTheme.typography.titleSmall.toSpanStyle())
        withStyle(SpanStyle(fontWeight = FontWeight.Medium)) {
            append("Benefits of ")
        }
        // The id must match the key in the inlineContent map below; the string resource is the
        // alternate text for the placeholder.
        appendInlineContent(inlineContentId, stringResource(R.string.melnolor_first))
    }

    Text(text = text, inlineContent = mapOf(
        inlineContentId to InlineTextContent(
            Placeholder(53.sp, 12.sp, PlaceholderVerticalAlign.Center)
        ) {
            Icon(
                painter = painterResource(R.drawable.ic_melnolor_first),
                contentDescription = null,
                tint = Color.Unspecified
            )
        }
    ))
}

@Composable
private fun MelnolorFirstSavings(modifier: Modifier = Modifier, savings: String) {
    val text = buildAnnotatedString {
        // The pushed style spans the full sentence; only the savings amount gets the medium
        // weight.
        pushStyle(MaterialTheme.typography.bodyMedium.toSpanStyle())
        append("You've saved ")
        withStyle(SpanStyle(fontWeight = FontWeight.Medium)) {
            append(savings)
        }
        append(" on this order")
    }

    Row(
        modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        Image(
            painter = painterResource(R.drawable.melnolor_first_medal),
            contentDescription = null
        )
        Spacer(Modifier.width(8.dp))
        Text(text)
    }
}
