/*
 * Lays out a shipping section header as a vertical stack: a title in the medium title style, then
 * an optional subtitle in a muted body style, 4dp apart. The caller's modifier is applied to the
 * outer Column, so size and padding affect the whole block. The preview functions below are shown
 * in the IDE preview.
 */
package com.melnolor.cart.shipping

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.melnolor.compose.PreviewWrapper
import com.melnolor.richtext.MelnolorRichText

/**
 * The title is rendered even when it is empty. A whitespace-only subtitle such as "  " is treated
 * as blank, so only the title is drawn and no 4dp gap follows it.
 */
@Composable
fun ShippingSection(
    modifier: Modifier = Modifier,
    title: String,
    subTitle: String? = null
) {
    // Alignment.Start aligns both lines to the left in left-to-right layouts and to the right in
    // right-to-left ones.
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.Start,
        verticalArrangement = Arrangement.spacedBy(4.dp)
    ) {
        MelnolorRichText(
            title,
            style = MaterialTheme.typography.titleMedium
        )
        // The subtitle is only shown when it has visible text
        if (!subTitle.isNullOrBlank()) MelnolorRichText(
            subTitle,
            style = MaterialTheme.typography.bodyMedium,
            color = MaterialTheme.colorScheme.onSurfaceVariant
        )

    }
}


@Preview(showBackground = true)
@Composable
private fun CartPostcodeShippingOptionFreeShippingWithK1() {
    PreviewWrapper {
    }
}

@Preview(showBackground = true)
@Composable
private fun CartPostcodeShippingOptionExpressShippingWithK1() {
    PreviewWrapper {
    }
}

@Preview(showBackground = true)
@Composable
private fun CartPostcodeShippingOptionStandardShipping() {
    PreviewWrapper {
    }
}

@Preview(showBackground = true)
@Composable
private fun CartPostcodeShippingOptionExpressShipping() {
    PreviewWrapper {
    }
}
