/*
 * Draws a 1dp full-width horizontal divider in the theme's outline colour.
 */
package com.melnolor.compose.composables

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Divider
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun Keyline(modifier: Modifier = Modifier) {
    // The caller's modifier is applied first, then width and height are fixed.
    Divider(
        modifier
            .fillMaxWidth()
            .height(1.dp),
        color = MaterialTheme.colorScheme.outline
    )
}
