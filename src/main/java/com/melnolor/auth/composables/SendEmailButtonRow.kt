/*
 * Lays out a full-width row that centers one secondary-variant button labelled "Send email" and
 * passes clicks to the caller; a private preview renders it with a no-op handler.
 */
package com.melnolor.auth.composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import com.melnolor.compose.composables.MelnolorButton
import com.melnolor.views.MelnolorButtonVariant

/**
 * fillMaxWidth is added after the caller's modifier, so the row always takes the available width
 * and Arrangement.Center can center the button.
 */
@Composable
fun SendEmailButtonRow(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
) = Row(
    modifier = modifier.fillMaxWidth(),
    horizontalArrangement = Arrangement.Center,
    verticalAlignment = Alignment.Top,
) {
    MelnolorButton(
        onClick = onClick,
        variant = MelnolorButtonVariant.Secondary,
    ) {
        Text(
            text = "Send email",
            style = MaterialTheme.typography.titleSmall,
        )
    }
}

@Composable
@Preview
private fun SendEmailButtonRowPreview() {
    SendEmailButtonRow(onClick = {})
}
