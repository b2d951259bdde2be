/*
 * Wraps the Material 3 Switch with theme-derived thumb and track colours, while the caller owns
 * the checked state and the change callback; disabled-state colours are left to SwitchDefaults.
 */
package com.melnolor.compose.composables

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
fun MelnolorSwitch(
    modifier: Modifier = Modifier,
    checked: Boolean,
    enabled: Boolean = true,
    onCheckedChange: ((Boolean) -> Unit)?,
) {
    // Scoping to the colour scheme lets onSecondary, secondary, outline and surfaceVariant resolve
    // against the current MaterialTheme at composition time.
    with(MaterialTheme.colorScheme) {
        Switch(
            checked = checked,
            onCheckedChange = onCheckedChange,
            modifier = modifier,
            enabled = enabled,
            colors = SwitchDefaults.colors(
                checkedThumbColor = onSecondary,
                checkedTrackColor = secondary,
                uncheckedThumbColor = outline,
                uncheckedTrackColor = surfaceVariant,
            )
        )
    }
}
