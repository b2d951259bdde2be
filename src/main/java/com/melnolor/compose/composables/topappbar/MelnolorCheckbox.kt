/*
 * Wraps the Material 3 Checkbox so the app's checkboxes share one look: a checked box takes the
 * theme's secondary color and its checkmark the surface color. State, callback, modifier, enabled
 * flag and interaction source pass through unchanged.
 */
package com.melnolor.compose.composables.topappbar

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

@Composable
fun MelnolorCheckbox(
    checked: Boolean,
    onCheckedChange: ((Boolean) -> Unit)?,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    interactionSource: MutableInteractionSource? = remember { MutableInteractionSource() },
) {
    // A null onCheckedChange goes through as is, and the default interaction source is remembered,
    // so it survives recomposition.
    Checkbox(
        checked = checked,
        onCheckedChange = onCheckedChange,
        modifier = modifier,
        enabled = enabled,
        colors = CheckboxDefaults.colors(
            checkedColor = MaterialTheme.colorScheme.secondary,
            checkmarkColor = MaterialTheme.colorScheme.surface,
        ),
        interactionSource = interactionSource,
    )
}
