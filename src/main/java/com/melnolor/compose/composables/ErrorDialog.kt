/*
 * Shows an alert dialog with the caller's content and a dismiss button, plus a retry button only
 * when a retry callback is given. Both a dismiss request from outside the buttons and the dismiss
 * button call onDismiss, which does nothing by default.
 */
package com.melnolor.compose.composables

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.foundation.layout.RowScope

@Composable
fun ErrorDialog(text: @Composable () -> Unit, onDismiss: () -> Unit = {}, onRetry: (() -> Unit)? = null) {

    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            onRetry?.let {
                // The test tag lets UI tests find this button.
                Button(
                    modifier = Modifier.testTag("error_retry"),
                    onClick = it,
                    content = ErrorDialogRetryLabel as @Composable RowScope.() -> Unit)
            }
        },
        dismissButton = {
            Button(
                modifier = Modifier.testTag("error_dismiss"),
                onClick = onDismiss,
                content = ErrorDialogDismissLabel as @Composable RowScope.() -> Unit)
        },
        text = text
    )
}
