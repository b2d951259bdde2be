/*
 * Renders a text field bound to an InputState and shows its error state. The text and error state
 * flows are collected as Compose state, and each edit goes back through onTextChange. A non-null
 * error turns on the field's error styling, an animated message below the field and an animated
 * info icon at its end. MelnolorTextInputField wraps the same input in MelnolorFormField, which
 * also gets the error state and hands back the modifier the inner input uses. A preview draws the
 * plain input for each state and label pair from a parameter provider.
 */
package com.melnolor.input

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.updateTransition
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Info
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import com.melnolor.animations.ComposeAnimation
import com.melnolor.compose.PreviewWrapper
import com.melnolor.compose.composables.MelnolorOutlinedTextField

/**
 * Only whether the error is null matters to isError, the supporting text and the icon, so any
 * non-null message, whatever its text, shows all three.
 */
@Composable
fun MelnolorTextInput(
    state: InputState,
    modifier: Modifier = Modifier,
    readOnly: Boolean = false,
    singleLine: Boolean = true,
    label: String? = null,
    textStyle: TextStyle = MaterialTheme.typography.bodyLarge,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    enabled: Boolean = true,
) {
    // collectAsState recomposes this function whenever a new value is emitted, and .value reads
    // the current one.
    val text = state.text.collectAsState().value
    val error = state.error.collectAsState().value

    // The shown value comes from state.text, so an edit appears only after onTextChange leads the
    // state to publish it.
    MelnolorOutlinedTextField(
        value = text,
        onValueChange = state::onTextChange,
        modifier = modifier,
        isError = error != null,
        label = label?.let {
            {
                // The label is always drawn in bodySmall, whatever textStyle is passed for the
                // input text.
                Text(
                    text = it,
                    style = MaterialTheme.typography.bodySmall,
                )
            }
        },
        supportingText = {
            val transition = updateTransition(
                targetState = error,
                label = "Error text",
            )

            // Only animate when switching between having an error and having none
            transition.AnimatedContent(
                transitionSpec = { ComposeAnimation.enterTransition togetherWith ComposeAnimation.exitTransition },
                contentKey = { it == null },
            ) {
                // When the error clears, the outgoing content is still composed with the old
                // message, so it animates out instead of vanishing first.
                if (it != null) {
                    // Because contentKey only tracks null or non-null, going from one message to
                    // another just swaps this text with no transition.
                    Text(text = it)
                }
            }
        },
        visualTransformation = visualTransformation,
        keyboardOptions = keyboardOptions,
        textStyle = textStyle,
        enabled = enabled,
        singleLine = singleLine,
        readOnly = readOnly,
        interactionSource = interactionSource,
        trailingIcon = {
            AnimatedVisibility(
                visible = error != null,
                enter = ComposeAnimation.enterTransition,
                exit = ComposeAnimation.exitTransition,
            ) {
                // This uses the same error != null test as isError, so the icon and the error
                // styling appear together.
                Icon(
                    imageVector = Icons.Outlined.Info,
                    contentDescription = "Error",
                    tint = MaterialTheme.colorScheme.error,
                )
            }
        },
    )
}

@Composable
fun MelnolorTextInputField(
    state: InputState,
    modifier: Modifier = Modifier,
    label: String? = null,
    textStyle: TextStyle = MaterialTheme.typography.bodyLarge,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    enabled: Boolean = true,
) {
    // The error is passed as a State object, not a read value, so MelnolorFormField reads the
    // error itself.
    MelnolorFormField(
        modifier = modifier,
        errorState = state.error.collectAsState(),
    ) {
        // The outer modifier goes to the form field, and this input takes the modifier that
        // MelnolorFormField hands back. readOnly and singleLine are not passed through, so they stay
        // false and true.
        MelnolorTextInput(
            state = state,
            modifier = it,
            label = label,
            textStyle = textStyle,
            keyboardOptions = keyboardOptions,
            visualTransformation = visualTransformation,
            interactionSource = interactionSource,
            enabled = enabled,
        )
    }
}

@Preview
@Composable
private fun MelnolorTextInputPreview(
    @PreviewParameter(MelnolorTextInputPreviewParameterProvider::class) pair: Pair<InputState, String?>,
) {
    // PreviewWrapper supplies the surrounding setup, so the field renders as it would in the app.
    PreviewWrapper {
        MelnolorTextInput(
            state = pair.first,
            label = pair.second,
        )
    }
}
