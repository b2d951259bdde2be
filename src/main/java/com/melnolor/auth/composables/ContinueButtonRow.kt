/*
 * Lays out one secondary-variant button labelled "Continue", centred in a row that fills the
 * available width, and hands the caller's click handler straight to it; a preview renders it with
 * a handler that does nothing.
 */
package com.melnolor.auth.composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import com.melnolor.compose.composables.MelnolorButton
import com.melnolor.views.MelnolorButtonVariant

@Composable
internal fun ContinueButtonRow(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
) {
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.Top,
    ) {
        MelnolorButton(
            variant = MelnolorButtonVariant.Secondary,
            onClick = onClick,
            content = { Text("Continue") },
        )
    }
}

@Preview
@Composable
private fun ContinueButtonRowPreview() {
    ContinueButtonRow(onClick = {})
}
