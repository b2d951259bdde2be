/*
 * Shows the cart's modal dialogs, choosing an AlertDialog layout from the subtype of
 * CartDialogState. Both layouts render HTML title and body text through MelnolorRichText and pass
 * the same UriHandler, so links in either dialog open through one handler. The generic dialog
 * offers only a close action wired to onDismissRequest. The join confirmation reports the user's
 * choice through onConfirm, with true or false, and treats a dismissal separately through
 * onDismissRequest.
 */
package com.melnolor.cart

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.platform.UriHandler
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp

import com.melnolor.R
import com.melnolor.compose.composables.MelnolorButton
import com.melnolor.compose.composables.MelnolorTextButton
import com.melnolor.compose.composables.MelnolorTextButtonType
import com.melnolor.richtext.MelnolorRichText

/**
 * The handler defaults to the composition's LocalUriHandler, so callers inject one only to
 * redirect link handling. The preview parameter lets preview tooling supply sample states from
 * ParameterProvider.
 */
@Composable
fun CartDialog(
    @PreviewParameter(ParameterProvider::class) state: CartDialogState,
    handler: UriHandler = LocalUriHandler.current
) {
    // Any state that is neither Generic nor JoinK1Confirm matches the empty else branch and
    // composes nothing, so no dialog appears.
    when (state) {
        is CartDialogState.Generic -> GenericCartDialog(state, handler)
        is CartDialogState.JoinK1Confirm -> JoinMelnolorFirstConfirmDialog(state, handler)
        else -> {}
    }
}

@Composable
private fun GenericCartDialog(generic: CartDialogState.Generic, handler: UriHandler) {
    // The confirm slot is left empty. The close button and a tap outside the dialog both call the
    // same onDismissRequest, so the caller cannot tell them apart.
    AlertDialog(
        onDismissRequest = generic.onDismissRequest,
        confirmButton = {},
        dismissButton = {
            MelnolorTextButton(
                text = stringResource(R.string.close),
                onClick = generic.onDismissRequest,
                type = MelnolorTextButtonType.Primary
            )
        },
        title = {
            MelnolorRichText(
                html = generic.titleHtml,
                modifier = Modifier.fillMaxWidth(),
                style = MaterialTheme.typography.titleMedium,
                textAlign = TextAlign.Center,
                uriHandler = handler
            )
        },
        text = {
            MelnolorRichText(
                html = generic.bodyHtml,
                style = MaterialTheme.typography.bodyMedium,
                uriHandler = handler
            )
        },
        tonalElevation = 0.dp
    )
}

@Composable
private fun JoinMelnolorFirstConfirmDialog(confirm: CartDialogState.JoinK1Confirm, handler: UriHandler) {
    // This dialog has no dismiss button and an empty confirm slot, so both choices sit inside the
    // text slot. Tapping outside calls onDismissRequest only and never calls onConfirm.
    AlertDialog(
        onDismissRequest = confirm.onDismissRequest,
        confirmButton = {},
        title = {
            MelnolorRichText(
                html = confirm.titleHtml,
                modifier = Modifier.fillMaxWidth(),
                style = MaterialTheme.typography.titleMedium,
                textAlign = TextAlign.Center,
                uriHandler = handler
            )
        },
        text = {
            Column(
                verticalArrangement = Arrangement.spacedBy(8.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The Column centres its children and spaces them 8dp apart, so the body text sits
                // above the two choices.
                MelnolorRichText(
                    html = confirm.bodyHtml,
                    style = MaterialTheme.typography.bodyMedium,
                    uriHandler = handler
                )
                // Tapping Join calls onConfirm(true). The clickable text below it is the only path
                // that calls onConfirm(false).
                MelnolorButton(
                    onClick = { confirm.onConfirm(true) }
                ) { Text(text = "Join") }
                // Declining still proceeds, just without joining
                Text(
                    text = stringResource(id = R.string.continue_without_savings),
                    style = MaterialTheme.typography.bodyMedium,
                    modifier = Modifier
                        .clickable { confirm.onConfirm(false) }
                        .padding(4.dp),
                    color = MaterialTheme.colorScheme.secondary
                )
            }
        },
        tonalElevation = 0.dp
    )
}
