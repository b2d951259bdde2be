package com.melnolor.auth.composables

import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType

/**
 * Thin wrapper around [LoginTextField]
 */
@Composable
fun PasswordTextField(
    modifier: Modifier = Modifier,
    text: String,
    onTextChange: (newValue: String) -> Unit,
    onFocused: () -> Unit,
    onUnfocused: () -> Unit,
    placeholderText: String,
    errorMessage: String?,
) =
    LoginTextField(
        modifier = modifier,
        text = text,
        onTextChange = onTextChange,
        onFocused = onFocused,
        onUnfocused = onUnfocused,
        placeholderText = placeholderText,
        errorMessage = errorMessage,
        keyboardOptions =
            KeyboardOptions(keyboardType = KeyboardType.Password, imeAction = ImeAction.Done),
        forPassword = true,
    )
