/*
 * Shows caller-supplied text in the theme's headlineSmall style, so the title follows the active
 * MaterialTheme typography.
 */
package com.melnolor.auth.composables

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
fun LoginTitle(modifier: Modifier = Modifier, text: String) {
    Text(
        text = text,
        modifier = modifier,
        style = MaterialTheme.typography.headlineSmall,
    )
}
