/*
 * Shows a full-width row, padded 16dp vertically, holding one centred secondary button labelled
 * Update. Pressing it hides the software keyboard first, then hands updateParameter to onUpdate.
 */
package com.melnolor.account.contactdetails

import androidx.compose.animation.Crossfade
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.unit.dp
import com.melnolor.compose.composables.MelnolorButton
import com.melnolor.views.MelnolorButtonVariant

@Composable
fun ContactUpdateButton(
    updateParameter: String,
    onUpdate: (String) -> Unit,
    canUpdateBtnEnabled: Boolean,
) {
    // Can be null when no keyboard controller is available; the safe call in the click handler
    // then skips hiding and still calls onUpdate.
    val softwareKeyboardController = LocalSoftwareKeyboardController.current
    Row(
        modifier = Modifier
            .padding(
                horizontal = 0.dp,
                vertical = 16.dp,
            )
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.Top,
    ) {
        // Fades between the enabled and disabled looks when the flag changes; the button reads
        // enableBtn, so each faded layer keeps its own state.
        Crossfade (targetState = canUpdateBtnEnabled) { enableBtn ->
            MelnolorButton(
                { softwareKeyboardController?.hide(); onUpdate(updateParameter) },
                enabled = enableBtn,
                variant = MelnolorButtonVariant.Secondary,
            ) {
                Text("Update")
            }
        }
    }
}
