package com.melnolor.auth.composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Visibility
import androidx.compose.material.icons.filled.VisibilityOff
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.tooling.preview.Preview

import com.melnolor.R
import com.melnolor.compose.composables.MelnolorOutlinedTextField

/**
 * This composable function can be used as a wrapper for
 * MelnolorOutlinedTextField when you want to preset certain styling
 * like error message indicating.
 * @param modifier Modifier applied to the text field
 * @param text Text to fill it to the input
 * @param onTextChange A callback function to notify any subscribers
 * about particular text changes
 * @param onFocused Callback function to indicate view focused
 * @param onUnfocused Callback function to indicate view unfocused
 * @param placeholderText Text to show as hint when the actual text is empty
 * @param errorMessage Error message of the field if any
 * @param keyboardOptions Used to specify the keyboard type i.e. email, text, phone or number
 * @param forPassword Whether the text is masked with an optional password visibility trailing icon or not
 * @param singleLine Whether the field is limited to a single line
 */
@Composable
fun LoginTextField(
    modifier: Modifier = Modifier,
    text: String,
    onTextChange: (String) -> Unit,
    onFocused: () -> Unit,
    onUnfocused: () -> Unit,
    placeholderText: String,
    errorMessage: String?,
    keyboardOptions: KeyboardOptions,
    forPassword: Boolean,
    singleLine: Boolean = true
) {
    // The keyboard's Done action clears focus through this, which in turn fires onUnfocused.
    val focusManager = LocalFocusManager.current
    // Never reset to false, so after the first focus every later loss of focus calls onUnfocused.
    var hasBeenFocused by remember { mutableStateOf(false) }
    var passwordIsVisible by remember { mutableStateOf(false) }
    // Worked out again on each recomposition, so toggling passwordIsVisible unmasks or masks the
    // text right away.
    val visualTransformation = if (forPassword && !passwordIsVisible) {
        PasswordVisualTransformation()
    } else {
        VisualTransformation.None
    }
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        MelnolorOutlinedTextField(
            value = text,
            modifier = modifier.onFocusChanged {
                // Runs on every focus gain, not just the first, so onFocused can be called many
                // times.
                if (it.isFocused) {
                    hasBeenFocused = true
                    onFocused()
                }
                // onFocusChanged also fires with an unfocused state when the modifier is first
                // attached, so this flag keeps onUnfocused from running before the user has ever
                // entered the field.
                if (hasBeenFocused && !it.isFocused) {
                    onUnfocused()
                }
            },
            onValueChange = onTextChange,
            placeholder = { Text(placeholderText) },
            trailingIcon = {
                if (forPassword) {
                    // The icon shows the action a tap will take. VisibilityOff appears while the
                    // text is shown, meaning tap to hide.
                    val image = if (passwordIsVisible) {
                        Icons.Filled.VisibilityOff
                    } else {
                        Icons.Filled.Visibility
                    }
                    IconButton(onClick = { passwordIsVisible = !passwordIsVisible }) {
                        val description = if (passwordIsVisible) {
                            stringResource(R.string.hide_password)
                        } else {
                            stringResource(R.string.show_password)
                        }
                        Icon(imageVector = image, description)
                    }
                }
            },
            isError = !errorMessage.isNullOrEmpty(),
            visualTransformation = visualTransformation,
            keyboardOptions = keyboardOptions,
            keyboardActions = KeyboardActions(onDone = { focusManager.clearFocus() }),
            singleLine = singleLine
        )
        // Uses the same test as isError, so the outline and the message always appear together. An
        // empty string counts as no error, and errorMessage is smart-cast to non-null inside.
        if (!errorMessage.isNullOrEmpty()) {
            Text(
                text = errorMessage,
                color = MaterialTheme.colorScheme.primary,
                style = MaterialTheme.typography.titleMedium
            )
        }
    }
}

@Preview
@Composable
fun LoginTextFieldPreview() {
    LoginTextField(
        text = "Login text",
        onTextChange = {},
        onFocused = {},
        onUnfocused = {},
        placeholderText = "Placeholder",
        errorMessage = null,
        keyboardOptions = KeyboardOptions.Default,
        forPassword = false
    )
}
