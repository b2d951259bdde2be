/*
 * Renders a single-line labelled checkout input that shows errors in two places: an animated error
 * icon laid over the end of the field and, when a message is supplied, an animated message below
 * it. The caller owns both the text and the error state, and both indicators use the same shared
 * enter and exit transitions whenever hasError changes. The field itself always gets isError =
 * false, so only these indicators show the error.
 */
package com.melnolor.expresscheckout.ui.expresscheckout

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Error
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import com.melnolor.animations.ComposeAnimation
import com.melnolor.compose.composables.MelnolorOutlinedTextField

const val TEST_GENERIC_INPUT_ERROR_ICON = "TEST_GENERIC_INPUT_ERROR_ICON"

/**
 * Stateless: the shown text is always inputValue, and edits are only reported through
 * onInputValueChanged, so the caller must pass the new text back in for it to appear.
 */
@Composable
fun CheckoutTextField(
    label: String,
    inputValue: String,
    onInputValueChanged: (String) -> Unit,
    hasError: Boolean,
    errorMessage: String?,
    modifier: Modifier = Modifier,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default
) {
    Column(
        // iogan-disable LayoutModifierUsageRule
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The Box lets the error icon overlay the field's trailing edge instead of taking up its
        // own layout space.
        Box(
            modifier = Modifier.fillMaxWidth()
        ) {
            MelnolorOutlinedTextField(
                value = inputValue,
                onValueChange = onInputValueChanged,
                modifier = Modifier.fillMaxWidth(),
                label = {
                    Text(
                        text = label,
                        style = MaterialTheme.typography.bodySmall,
                    )
                },
                isError = false,
                keyboardOptions = keyboardOptions,
                singleLine = true
            )

            // Error icon shown at the end of the field while there is an error
            Box(
                modifier = Modifier
                    .align(Alignment.CenterEnd)
                    .padding(horizontal = 18.dp, vertical = 24.dp)
            ) {
                // Only hasError shows or hides the icon; the surrounding padding keeps the 16dp
                // icon inset from the field's end edge.
                androidx.compose.animation.AnimatedVisibility(
                    visible = hasError,
                    enter = ComposeAnimation.enterTransition,
                    exit = ComposeAnimation.exitTransition
                ) {
                    // With a null contentDescription, accessibility services do not announce the
                    // icon.
                    Icon(
                        // iogan-disable ShouldUseMelnolorComposable
                        imageVector = Icons.Filled.Error,
                        contentDescription = null,
                        modifier = Modifier.size(16.dp),
                        tint = MaterialTheme.colorScheme.error
                    )
                }
            }
        }

        // A null errorMessage renders nothing below the field, leaving the icon as the only error
        // cue; a non-null one still appears only while hasError is true.
        errorMessage?.let {
            CheckoutTextFieldErrorHandler(hasError, errorMessage)
        }
    }
}

@Composable
private fun CheckoutTextFieldErrorHandler(
    hasError: Boolean,
    errorMessage: String
) {

    // The 16dp horizontal padding indents the message relative to the field's edges.
    Column(
        modifier = Modifier.padding(horizontal = 16.dp)
    ) {
        AnimatedVisibility(
            visible = hasError,
            enter = ComposeAnimation.enterTransition,
            exit = ComposeAnimation.exitTransition
        ) {
            // This tag is fixed, so every field built on this component exposes the same tag to UI
            // tests.
            Text(
                text = errorMessage,
                modifier = Modifier.testTag("testPasswordErrorText"),
                color = MaterialTheme.colorScheme.error,
                style = MaterialTheme.typography.bodySmall
            )
        }
    }
}
