/*
 * Passes every argument through to LoginTextField and adds keyboard options for plain text with a
 * Done action key.
 */
package com.melnolor.account.affiliate.composables

import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import com.melnolor.auth.composables.LoginTextField

@Composable
fun ShopDescriptionTextField(
    modifier: Modifier = Modifier,
    text: String,
    onTextChange: (String) -> Unit,
    onFocused: () -> Unit,
    onUnfocused: () -> Unit,
    placeholderText: String,
    errorMessage: String?,
) {

    // The two trailing false values are positional, so they fill the next parameters of
    // LoginTextField in declaration order. Reordering that signature would silently change their
    // meaning.
    LoginTextField(
        modifier = modifier,
        text = text,
        onTextChange = onTextChange,
        onFocused = onFocused,
        onUnfocused = onUnfocused,
        placeholderText = placeholderText,
        errorMessage = errorMessage,
        keyboardOptions = KeyboardOptions(
            keyboardType = KeyboardType.Text,
            imeAction = ImeAction.Done
        ),
        false,
        false,
    )
}
