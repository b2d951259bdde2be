/*
 * Lays out a full-width row that centers one secondary-variant button and passes the caller's
 * click handler to it. The button's content comes from SignInButtonRowLambda, and the preview
 * renders the row with a no-op handler.
 */
package com.melnolor.auth.composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview

import com.melnolor.compose.composables.MelnolorButton
import com.melnolor.views.MelnolorButtonVariant

@Composable
fun SignInButtonRow(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
) {
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.Top
    ) {
        MelnolorButton(
            onClick = onClick,
            variant = MelnolorButtonVariant.Secondary,
        ) {
            // The compiler cannot check the function type in this cast, so the warning is
            // suppressed and the value is then invoked as the button's content.
            @Suppress("UNCHECKED_CAST")
            (SignInButtonRowLambda as @Composable () -> Unit)()
        }
    }
}

@Preview
@Composable
private fun SignInButtonRowPreview() {
    SignInButtonRow(onClick = {})
}
