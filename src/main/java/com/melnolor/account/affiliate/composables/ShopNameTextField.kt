/*
 * Passes every parameter to LoginTextField unchanged and adds fixed keyboard settings, so the
 * caller holds the text and error state and gets edits and focus changes back through the
 * callbacks.
 */
package com.melnolor.account.affiliate.composables

import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType

import com.melnolor.auth.composables.LoginTextField

@Composable
fun ShopNameTextField(
    modifier: Modifier = Modifier,
    text: String,
    onTextChange: (String) -> Unit,
    onFocused: () -> Unit,
    onUnfocused: () -> Unit,
    placeholderText: String,
    errorMessage: String?,
) {
    // KeyboardCapitalization.Characters only hints the soft keyboard to type capitals, so
    // onTextChange can still receive lowercase text.
    LoginTextField(
        modifier = modifier,
        text = text,
        onTextChange = onTextChange,
        onFocused = onFocused,
        onUnfocused = onUnfocused,
        placeholderText = placeholderText,
        errorMessage = errorMessage,
        keyboardOptions = KeyboardOptions(
            capitalization = KeyboardCapitalization.Characters,
            keyboardType = KeyboardType.Text,
            imeAction = ImeAction.Done,
        ),
        forPassword = false
    )
}
