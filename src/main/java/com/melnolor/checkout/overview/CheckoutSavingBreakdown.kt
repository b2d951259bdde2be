/*
 * Draws a collapsible savings card with a rounded border, a tick icon, the title and a toggle
 * arrow. A remembered boolean holds whether the card is expanded. It starts collapsed, and the
 * arrow button flips it. When expanded, each HTML string in the list is drawn as a rich text line
 * under the header. The animated content size smooths the height change.
 */
package com.melnolor.checkout.overview

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.melnolor.R
import com.melnolor.compose.PreviewWrapper
import com.melnolor.richtext.MelnolorRichText

/**
 * Collapsible savings breakdown within the checkout overview.
 */
@Composable
internal fun CheckoutSavingBreakdown(title: String, breakdownHtml: List<String>) {
    // The flag lives only while this composable stays in composition, so the card is collapsed
    // again each time it re-enters.
    val (showDetails, setShowDetails) = remember { mutableStateOf(false) }
    // These modifiers style the outer Column, so the border and the height animation cover both
    // the header and the expanded details.
    val modifier =
        Modifier
            .border(
                width = 1.dp,
                color = MaterialTheme.colorScheme.surfaceVariant,
                shape = RoundedCornerShape(8.dp)
            )
            // Note: Animate the size so that the change of height is not abrupt when the list is expanded.
            .animateContentSize()

    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier
                .padding(start = 16.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The tick is decorative, so it has no content description and accessibility services
            // skip it.
            Image(
                painter = painterResource(R.drawable.ic_green_tick_small),
                contentDescription = null,
                modifier = Modifier.width(16.dp),
            )
            // weight(1f) gives the title all the width the icon and button leave, which keeps the
            // arrow button at the right edge.
            Text(
                text = title,
                modifier = Modifier
                    .weight(1f),
                fontWeight = FontWeight.Medium,
                style = MaterialTheme.typography.titleSmall
            )
            IconButton(
                onClick = { setShowDetails(!showDetails) }
            ) {
                Image(
                    painter = painterResource(
                        if (showDetails) R.drawable.ic_arrow_up else R.drawable.ic_arrow_down_small
                    ),
                    contentDescription = if (showDetails) {
                        stringResource(R.string.hide_details)
                    } else {
                        stringResource(R.string.show_details)
                    },
                    modifier = Modifier
                        .size(16.dp),
                    colorFilter = ColorFilter.tint(
                        MaterialTheme.colorScheme.onSurfaceVariant
                    )
                )
            }
        }
        // Collapsed details are left out of composition entirely rather than hidden, so the card's
        // height changes and animateContentSize animates that change.
        if (showDetails) {
            CheckoutSavingBreakdownDetails(breakdownHtml)
        }
    }
}

@Composable
private fun CheckoutSavingBreakdownDetails(breakdownHtml: List<String>) {
    // A 40dp start inset lines the text up with the title: 16dp row padding, plus the 16dp icon,
    // plus 8dp spacing.
    val modifier = Modifier.padding(start = 40.dp, top = 4.dp, end = 12.dp, bottom = 4.dp)
    // The parent Column stacks each string's rich text vertically with the same padding. An empty
    // list shows only the spacer.
    breakdownHtml.forEach { html ->
        MelnolorRichText(html, modifier, MaterialTheme.typography.bodySmall)
    }
    // The spacer leaves 8dp between the last line and the bottom border.
    Spacer(modifier = Modifier.height(8.dp))
}

@Preview
@Composable
private fun CheckoutSavingBreakdownPreview() {
    PreviewWrapper {
    }
}
