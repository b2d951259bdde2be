/*
 * Renders an HTML string as small rich text in the theme's muted on-surface color.
 */
package com.melnolor.cart

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import com.melnolor.richtext.MelnolorRichText

@Composable
fun CartTextItem(textHTML: String) {
    // Style and color are read from MaterialTheme at composition, so they follow the current
    // theme.
    MelnolorRichText(
        html = textHTML,
        style = MaterialTheme.typography.bodySmall,
        color = MaterialTheme.colorScheme.onSurfaceVariant
    )
}
