/*
 * Shows an email input by handing every argument unchanged to LoginTextField and fixing the
 * keyboard to the email layout with a Done action.
 */
package com.melnolor.auth.composables

import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType

@Composable
fun EmailTextField(
    modifier: Modifier = Modifier,
    text: String,
    onTextChange: (String) -> Unit,
    onFocused: () -> Unit,
    onUnfocused: () -> Unit,
    placeholderText: String,
    errorMessage: String?
) {
    // The final false is passed by position, so it binds to whichever LoginTextField parameter
    // follows keyboardOptions.
    LoginTextField(
        modifier = modifier,
        text = text,
        onTextChange = onTextChange,
        onFocused = onFocused,
        onUnfocused = onUnfocused,
        placeholderText = placeholderText,
        errorMessage = errorMessage,
        keyboardOptions = KeyboardOptions(
            keyboardType = KeyboardType.Email,
            imeAction = ImeAction.Done
        ),
        false
    )
}
