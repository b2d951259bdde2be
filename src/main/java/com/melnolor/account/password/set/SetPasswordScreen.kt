/*
 * Renders a form for choosing a new password and sending it to SetPasswordViewModel.
 * SetPasswordScreen observes the view model's LiveData and keeps the typed text, hints and error
 * flags in remembered state. It passes that state down to SetPasswordContent, which lays out two
 * masked fields and a save button. Server-side field errors arrive through setPasswordError while
 * errorStateVisibility is true and are copied into the hint and error-flag state. Pressing save
 * first clears old errors, in both local state and the view model, through resetErrorStates, and
 * then calls onPasswordUpdate.
 */
package com.melnolor.account.password.set

import androidx.annotation.StringRes
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.Crossfade
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Warning
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.unit.dp
import com.melnolor.R
import com.melnolor.animations.ComposeAnimation
import com.melnolor.compose.composables.FullScreenLoadingIndicator
import com.melnolor.compose.composables.MelnolorButton
import com.melnolor.compose.composables.MelnolorOutlinedTextField
import com.melnolor.compose.composables.PaddingConsumingScaffold
import com.melnolor.compose.previews.MelnolorPreview
import com.melnolor.views.MelnolorButtonVariant

/**
 * Both input fields carry TEST_SET_PASSWORD_INPUT_FIELD, so a lookup by that tag matches two
 * nodes, and each field's hint and error texts likewise share one tag.
 */
const val TEST_SET_PASSWORD_INSTRUCTION_TEXT = "testInstructionText"
const val TEST_SET_PASSWORD_INPUT_FIELD = "testPasswordInputField"
const val TEST_SET_PASSWORD_ERROR_TEXT = "testPasswordErrorText"
const val TEST_SET_PASSWORD_PASSWORD_HINT_TEXT = "testPasswordHintText"

@Composable
fun SetPasswordScreen(viewModel: SetPasswordViewModel) {
    // observeAsState yields null until each LiveData holds a value, which is why the checks below
    // compare with true and use orEmpty.
    val instruction by viewModel.passwordInstruction.observeAsState()
    val isError by viewModel.errorStateVisibility.observeAsState()
    val overlayLoaderVisibility by viewModel.overlayLoaderVisibility.observeAsState()
    val setPasswordError by viewModel.setPasswordError.observeAsState()

    // remember keeps these values across recompositions of this screen only, and each field's text
    // starts empty.
    val newPassword = remember { mutableStateOf("") }
    val confirmedNewPassword = remember { mutableStateOf("") }

    // The default hint is read from the view model on first composition; resetErrorStates reads it
    // again when an attempt starts.
    val newPasswordHint = remember { mutableStateOf(viewModel.getDefaultNewPasswordHint()) }
    val confirmedNewPasswordHint = remember { mutableStateOf("") }

    val isNewPasswordHasError = remember { mutableStateOf(false) }
    val isConfirmedNewPasswordHasError = remember { mutableStateOf(false) }

    // Recomputed on every recomposition, and typing writes to newPassword or confirmedNewPassword,
    // so the save button's enabled state follows the current text.
    val isAllPasswordsInputed = viewModel.isPasswordsInputted(
        newPassword = newPassword.value,
        confirmedPassword = confirmedNewPassword.value,
    )

    PaddingConsumingScaffold(topBar = { SetPasswordTopBarContent() }) {
        // State is written during composition here, each time this content recomposes while
        // isError is true. A null or blank error leaves its field unchanged. For example,
        // newPassword1Error "Too short" with newPassword2Error null puts the first field into
        // error with that message, while the second keeps an empty hint and no error.
        if (isError == true) {
            setPasswordError?.let {
                it.newPassword1Error?.let { error ->
                    if (error.isNotBlank()) {
                        isNewPasswordHasError.value = true
                        newPasswordHint.value = error
                    }
                }

                it.newPassword2Error?.let { error ->
                    if (error.isNotBlank()) {
                        isConfirmedNewPasswordHasError.value = true
                        confirmedNewPasswordHint.value = error
                    }
                }
            }
        }

        // In onUpdateClicked, errors are reset before the update call so that an error still held
        // by the view model is not copied back by the block above when the new attempt starts.
        SetPasswordContent(
            overlayLoaderVisibility = overlayLoaderVisibility == true,
            onUpdateClicked = {
                resetErrorStates(
                    viewModel,
                    newPasswordHint,
                    confirmedNewPasswordHint,
                    isNewPasswordHasError,
                    isConfirmedNewPasswordHasError,
                )
                viewModel.onPasswordUpdate(
                    newPassword = newPassword.value,
                    confirmedPassword = confirmedNewPassword.value,
                )
            },
            instructionLabel = instruction.orEmpty(),
            newPassword = newPassword,
            confirmedNewPassword = confirmedNewPassword,
            newPasswordHint = newPasswordHint,
            confirmedNewPasswordHint = confirmedNewPasswordHint,
            isNewPasswordHasError = isNewPasswordHasError,
            isConfirmedNewPasswordHasError = isConfirmedNewPasswordHasError,
            canUpdateBtnEnabled = isAllPasswordsInputed,
        )
    }
}

/**
 * Clears both the view model's error state and the local field state. The error block in
 * SetPasswordScreen only sets flags, so without this the old errors would stay after a new
 * attempt. The new-password hint is set back to the view model's default hint here.
 */
private fun resetErrorStates(
    model: SetPasswordViewModel,
    newPasswordHint: MutableState<String>,
    confirmedNewPasswordHint: MutableState<String>,
    isNewPasswordHasError: MutableState<Boolean>,
    isConfirmedNewPasswordHasError: MutableState<Boolean>,
) {
    model.clearErrorStates()
    newPasswordHint.value = model.getDefaultNewPasswordHint()
    // The confirm field has no default hint, so it returns to an empty string, matching its
    // initial state.
    confirmedNewPasswordHint.value = ""
    isNewPasswordHasError.value = false
    isConfirmedNewPasswordHasError.value = false
}

@Composable
private fun SetPasswordContent(
    overlayLoaderVisibility: Boolean,
    onUpdateClicked: () -> Unit,
    instructionLabel: String = "",
    newPassword: MutableState<String>,
    confirmedNewPassword: MutableState<String>,
    newPasswordHint: MutableState<String>,
    confirmedNewPasswordHint: MutableState<String>,
    isNewPasswordHasError: MutableState<Boolean>,
    isConfirmedNewPasswordHasError: MutableState<Boolean>,
    canUpdateBtnEnabled: Boolean,
) {
    // The loader is drawn alongside the form, not instead of it, so the fields keep their state
    // while a request runs.
    if (overlayLoaderVisibility) {
        FullScreenLoadingIndicator()
    }
    // Padding is applied before verticalScroll, so the 16dp inset sits outside the scrolling area.
    Column(
        modifier = Modifier.fillMaxSize()
            .background(color = MaterialTheme.colorScheme.surface)
            .padding(16.dp).verticalScroll(
                state = rememberScrollState(),
            ),
    ) {
        Text(
            text = instructionLabel,
            modifier = Modifier
                .padding(vertical = 16.dp)
                .testTag(TEST_SET_PASSWORD_INSTRUCTION_TEXT),
        )

        Column(
            verticalArrangement = Arrangement.spacedBy(32.dp),
            modifier = Modifier.padding(top = 16.dp),
        ) {
            // The text is passed as MutableState so the field writes keystrokes straight into the
            // screen's state, while the hint and error flag are passed as plain values read at
            // this recomposition.
            SetPasswordInputField(
                password = newPassword,
                labelTextId = R.string.new_password_label,
                hintText = newPasswordHint.value,
                hasError = isNewPasswordHasError.value,
            )

            SetPasswordInputField(
                password = confirmedNewPassword,
                labelTextId = R.string.confirm_new_password_label,
                hintText = confirmedNewPasswordHint.value,
                hasError = isConfirmedNewPasswordHasError.value,
            )

            SetPasswordButton(
                onUpdateClicked = onUpdateClicked,
                canUpdateBtnEnabled = canUpdateBtnEnabled,
            )
        }
    }
}

@Composable
private fun SetPasswordInputField(
    password: MutableState<String>,
    @StringRes labelTextId: Int,
    hintText: String,
    hasError: Boolean,
) = Column {
    Box(Modifier.fillMaxWidth()) {
        // PasswordVisualTransformation masks the shown characters, and the password keyboard type
        // asks for a password keyboard, while isError switches the field to its error styling.
        MelnolorOutlinedTextField(
            value = password.value,
            onValueChange = { password.value = it },
            modifier = Modifier.fillMaxWidth()
                .testTag(TEST_SET_PASSWORD_INPUT_FIELD),
            label = { Text(text = stringResource(id = labelTextId)) },
            isError = hasError,
            visualTransformation = PasswordVisualTransformation(),
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Password),
            singleLine = true,
        )
        // The warning icon is overlaid on the end of the field within the same Box, padded inward
        // so it sits inside the outline.
        Box(
            modifier = Modifier.align(Alignment.CenterEnd).padding(
                horizontal = 18.dp,
                vertical = 24.dp,
            ),
        ) {
            androidx.compose.animation.AnimatedVisibility(
                visible = hasError,
                enter = ComposeAnimation.enterTransition,
                exit = ComposeAnimation.exitTransition,
            ) {
                Icon(
                    imageVector = Icons.Filled.Warning,
                    contentDescription = null,
                    tint = MaterialTheme.colorScheme.error,
                )
            }
        }
    }

    Column(modifier = Modifier.padding(start = 16.dp, top = 4.dp, end = 16.dp)) {
        // The same hintText is shown in both branches: without an error it is a plain hint that
        // appears with no animation. With an error it holds the message copied from
        // setPasswordError and fades in using the error color.
        if (!hasError) {
            Text(
                text = hintText,
                modifier = Modifier.testTag(TEST_SET_PASSWORD_PASSWORD_HINT_TEXT),
                style = MaterialTheme.typography.bodySmall,
            )
        }

        AnimatedVisibility(
            visible = hasError,
            enter = ComposeAnimation.enterTransition,
            exit = ComposeAnimation.exitTransition,
        ) {
            Text(
                text = hintText,
                modifier = Modifier.testTag(TEST_SET_PASSWORD_ERROR_TEXT),
                color = MaterialTheme.colorScheme.error,
                style = MaterialTheme.typography.bodySmall,
            )
        }
    }
}

@Composable
private fun SetPasswordButton(
    onUpdateClicked: () -> Unit,
    canUpdateBtnEnabled: Boolean,
) {
    // The controller can be null when no software keyboard is available, so it is called with a
    // safe call.
    val keyboardController = LocalSoftwareKeyboardController.current
    Row(
        modifier = Modifier
            .padding(vertical = 16.dp)
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.Top,
    ) {
        // Crossfade animates between the enabled and disabled renderings whenever
        // canUpdateBtnEnabled flips.
        Crossfade(targetState = canUpdateBtnEnabled) { isEnabled ->
            MelnolorButton(
                onClick = {
                    keyboardController?.hide()
                    onUpdateClicked()
                },
                enabled = isEnabled,
                variant = MelnolorButtonVariant.Secondary,
            ) {
                Text(
                    text = stringResource(id = R.string.save_label),
                )
            }
        }
    }
}

/**
 * Preview of the full form with standalone state and no view model. Clicks do nothing, and the
 * save button stays disabled.
 */
@MelnolorPreview
@Composable
private fun SetPasswordContentPreview() = SetPasswordContent(
    overlayLoaderVisibility = false,
    onUpdateClicked = {},
    instructionLabel = "Instruction",
    newPasswordHint = mutableStateOf("At least 9 characters, combination of numbers, letters, and or symbols"),
    newPassword = mutableStateOf(""),
    confirmedNewPassword = mutableStateOf(""),
    confirmedNewPasswordHint = mutableStateOf(""),
    isNewPasswordHasError = mutableStateOf(false),
    isConfirmedNewPasswordHasError = mutableStateOf(false),
    canUpdateBtnEnabled = false,
)

/**
 * Preview of a single field in its error state: hasError is true, so the hint text appears in the
 * error slot with the warning icon shown.
 */
@Composable
fun SetPasswordInputFieldPreview() = SetPasswordInputField(
    password = mutableStateOf(""),
    labelTextId = R.string.current_password_label,
    hintText = "Hint label",
    hasError = true,
)
