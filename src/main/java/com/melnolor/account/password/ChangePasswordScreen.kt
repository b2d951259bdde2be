/*
 * Collects a user's current password, new password and its confirmation, then sends them to
 * ChangePasswordViewModel for an update. ChangePasswordScreen observes four LiveData values from
 * the view model and keeps the three inputs, three hint texts and three error flags as remembered
 * MutableState. It passes that state down through ChangePasswordBodySegment and
 * ChangePasswordContent to one ChangePasswordInputField per password and a ChangePasswordButton. A
 * click hides the keyboard, resets every hint and flag, and then calls onPasswordUpdate. When the
 * view model reports errors, ChangePasswordBodySegment copies each non-blank message into the
 * matching field's hint and flag.
 */
package com.melnolor.account.password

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
import androidx.compose.foundation.layout.size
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
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.melnolor.R
import com.melnolor.animations.ComposeAnimation
import com.melnolor.compose.composables.FullScreenLoadingIndicator
import com.melnolor.compose.composables.MelnolorButton
import com.melnolor.compose.composables.MelnolorOutlinedTextField
import com.melnolor.compose.composables.PaddingConsumingScaffold
import com.melnolor.views.MelnolorButtonVariant

/**
 * Each tag is shared by all three password fields, so a test that looks one up finds up to three
 * matching nodes. The hint tag and the error tag mark the two text slots shown under each field.
 */
internal const val TEST_INSTRUCTION_TEXT = "testInstructionText"
internal const val TEST_PASSWORD_INPUT_FIELD = "testPasswordInputField"
internal const val TEST_PASSWORD_HINT_TEXT = "testPasswordHintText"
internal const val TEST_PASSWORD_ERROR_TEXT = "testPasswordErrorText"

@Composable
fun ChangePasswordScreen(
    viewModel: ChangePasswordViewModel,
) {
    // observeAsState with no initial value yields null until the LiveData emits, which is why the
    // call below uses orEmpty and compares the Boolean flags with == true.
    val instructionLabel by viewModel.changePasswordInstruction.observeAsState()
    val isErrorState by viewModel.errorStateVisibility.observeAsState()
    val overlayLoaderVisibility by viewModel.overlayLoaderVisibility.observeAsState()
    val errorStates by viewModel.changePasswordError.observeAsState()

    // Input states
    val currentPassword = remember { mutableStateOf("") }
    // The typed values live only in this composable's remembered state; the view model sees them
    // only through isPasswordsInputted and onPasswordUpdate.
    val newPassword = remember { mutableStateOf("") }
    val confirmedNewPassword = remember { mutableStateOf("") }

    // Password hint states
    val currentPasswordHint = remember { mutableStateOf("") }
    // remember calls getDefaultNewPasswordHint once, on first composition; after that the default
    // guidance is restored only by resetErrorStates.
    val newPasswordHint = remember { mutableStateOf(viewModel.getDefaultNewPasswordHint()) }
    val confirmedNewPasswordHint = remember { mutableStateOf("") }

    // Password error states
    val isCurrentPasswordHasError = remember { mutableStateOf(false) }
    // These flags decide two things for each field: whether it is drawn in error style, and
    // whether its hint text shows in the plain slot or the red error slot.
    val isNewPasswordHasError = remember { mutableStateOf(false) }
    val isConfirmedNewPasswordHasError = remember { mutableStateOf(false) }

    // Calculate password inputted
    val canUpdateBtnEnabled = viewModel.isPasswordsInputted(
        currentPassword = currentPassword.value,
        newPassword = newPassword.value,
        confirmedPassword = confirmedNewPassword.value
    )

    PaddingConsumingScaffold(topBar = ChangePasswordTopBar.INSTANCE as @Composable () -> Unit) {
        // The first, positional argument is the update callback, which is invoked from
        // ChangePasswordButton after the keyboard is hidden.
        ChangePasswordBodySegment(
            {
                // Resetting comes before onPasswordUpdate, so messages from an earlier attempt are
                // cleared and only errors reported for this attempt are written back by
                // ChangePasswordBodySegment.
                viewModel.resetErrorStates(
                    currentPasswordHint,
                    newPasswordHint,
                    confirmedNewPasswordHint,
                    isCurrentPasswordHasError,
                    isNewPasswordHasError,
                    isConfirmedNewPasswordHasError
                )
                // The values are read when the button is clicked, so the view model receives
                // whatever the fields hold at that moment.
                viewModel.onPasswordUpdate(
                    currentPassword.value,
                    newPassword.value,
                    confirmedNewPassword.value
                )
            },
            instructionLabel = instructionLabel.orEmpty(),
            currentPassword = currentPassword,
            newPassword = newPassword,
            confirmedNewPassword = confirmedNewPassword,
            overlayLoaderVisibility = overlayLoaderVisibility == true,
            isErrorState = isErrorState == true,
            errorStates = errorStates,
            currentPasswordHint = currentPasswordHint,
            newPasswordHint = newPasswordHint,
            confirmedNewPasswordHint = confirmedNewPasswordHint,
            isCurrentPasswordHasError = isCurrentPasswordHasError,
            isNewPasswordHasError = isNewPasswordHasError,
            isConfirmedNewPasswordHasError = isConfirmedNewPasswordHasError,
            canUpdateBtnEnabled = canUpdateBtnEnabled
        )
    }
}

/**
 * Written as an extension so it can reach clearErrorStates and getDefaultNewPasswordHint on the
 * view model. It resets hints and flags only; the three typed passwords are left untouched.
 */
private fun ChangePasswordViewModel.resetErrorStates(
    currentPasswordHint: MutableState<String>,
    newPasswordHint: MutableState<String>,
    confirmedNewPasswordHint: MutableState<String>,
    isCurrentPasswordHasError: MutableState<Boolean>,
    isNewPasswordHasError: MutableState<Boolean>,
    isConfirmedNewPasswordHasError: MutableState<Boolean>,
) {
    // Reset error states
    clearErrorStates()

    // Reset hints and error flags
    currentPasswordHint.value = ""
    // The new-password field gets its default guidance back here. An error message may then
    // replace it.
    newPasswordHint.value = getDefaultNewPasswordHint()
    // Clearing all three flags sends every field back to its plain hint slot until new errors
    // arrive.
    confirmedNewPasswordHint.value = ""
    isCurrentPasswordHasError.value = false
    isNewPasswordHasError.value = false
    isConfirmedNewPasswordHasError.value = false
}

/**
 * Error messages are written into the shared MutableState during composition, not in an event
 * handler. They are therefore applied again on every recomposition while isErrorState is true and
 * errorStates is non-null, each time setting the same message.
 */
@Composable
private fun ChangePasswordBodySegment(
    onUpdateClicked: () -> Unit,
    instructionLabel: String,
    currentPassword: MutableState<String>,
    newPassword: MutableState<String>,
    confirmedNewPassword: MutableState<String>,
    overlayLoaderVisibility: Boolean,
    isErrorState: Boolean = false,
    errorStates: ChangePasswordResultError?,
    currentPasswordHint: MutableState<String>,
    newPasswordHint: MutableState<String>,
    confirmedNewPasswordHint: MutableState<String>,
    isCurrentPasswordHasError: MutableState<Boolean>,
    isNewPasswordHasError: MutableState<Boolean>,
    isConfirmedNewPasswordHasError: MutableState<Boolean>,
    canUpdateBtnEnabled: Boolean
) {
    // Process error state inputs, display p/w error labels
    if (isErrorState && errorStates != null) {
        // A null or blank message leaves that field's hint and flag as they were. For example, an
        // oldPasswordError of "Wrong" with both other errors null flags only the current-password
        // field, and the new-password field keeps its default guidance.
        errorStates.oldPasswordError?.takeIf { it.isNotBlank() }?.let { oldPasswordError ->
            isCurrentPasswordHasError.value = true
            currentPasswordHint.value = oldPasswordError
        }
        // A non-blank message overwrites the default guidance held in newPasswordHint; that
        // guidance returns only when resetErrorStates runs on the next click.
        errorStates.newPassword1Error?.takeIf { it.isNotBlank() }?.let { newPassword1Error ->
            isNewPasswordHasError.value = true
            newPasswordHint.value = newPassword1Error
        }
        errorStates.newPassword2Error?.takeIf { it.isNotBlank() }?.let { newPassword2Error ->
            isConfirmedNewPasswordHasError.value = true
            confirmedNewPasswordHint.value = newPassword2Error
        }
    }

    // The overlay flag is passed positionally as the first parameter; the rest are passed by name.
    ChangePasswordContent(
        overlayLoaderVisibility,
        onClickUpdatePassword = onUpdateClicked,
        instructionLabel = instructionLabel,
        currentPassword = currentPassword,
        newPassword = newPassword,
        confirmedNewPassword = confirmedNewPassword,
        currentPasswordHint = currentPasswordHint,
        newPasswordHint = newPasswordHint,
        confirmedNewPasswordHint = confirmedNewPasswordHint,
        isCurrentPasswordHasError = isCurrentPasswordHasError,
        isNewPasswordHasError = isNewPasswordHasError,
        isConfirmedNewPasswordHasError = isConfirmedNewPasswordHasError,
        canUpdateBtnEnabled = canUpdateBtnEnabled
    )
}


/**
 * Lays out the instruction label, the three password fields and the update button in one scrolling
 * column, and shows the loading overlay when requested.
 */
@Composable
private fun ChangePasswordContent(
    overlayLoaderVisibility: Boolean,
    onClickUpdatePassword: () -> Unit,
    instructionLabel: String = "",
    currentPassword: MutableState<String>,
    newPassword: MutableState<String>,
    confirmedNewPassword: MutableState<String>,
    currentPasswordHint: MutableState<String>,
    newPasswordHint: MutableState<String>,
    confirmedNewPasswordHint: MutableState<String>,
    isCurrentPasswordHasError: MutableState<Boolean>,
    isNewPasswordHasError: MutableState<Boolean>,
    isConfirmedNewPasswordHasError: MutableState<Boolean>,
    canUpdateBtnEnabled: Boolean
) {
    // Trigger overlay if it's loading
    if (overlayLoaderVisibility) FullScreenLoadingIndicator()

    // Because padding comes before verticalScroll in the modifier chain, the 16dp inset sits
    // outside the scrolling content and stays fixed while the content scrolls.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.colorScheme.surface)
            .padding(16.dp)
            .verticalScroll(rememberScrollState()) // Enable full screen scroll
    ) {
        // Instruction Label
        Text(
            text = instructionLabel,
            modifier = Modifier.testTag(TEST_INSTRUCTION_TEXT)
        )

        // The 32dp spacing applies between each of the three fields and the button.
        Column(
            modifier = Modifier.padding(top = 16.dp),
            verticalArrangement = Arrangement.spacedBy(32.dp)
        ) {
            // Current password Input Field
            ChangePasswordInputField(
                password = currentPassword,
                labelTextId = R.string.current_password_label,
                hintText = currentPasswordHint.value,
                hasError = isCurrentPasswordHasError.value
            )

            // New password Input Field
            ChangePasswordInputField(
                password = newPassword,
                labelTextId = R.string.new_password_label,
                hintText = newPasswordHint.value,
                hasError = isNewPasswordHasError.value
            )

            // Confirmed new password Input Field
            ChangePasswordInputField(
                password = confirmedNewPassword,
                labelTextId = R.string.confirm_new_password_label,
                hintText = confirmedNewPasswordHint.value,
                hasError = isConfirmedNewPasswordHasError.value
            )

            // Password Update
            ChangePasswordButton(
                onClickUpdatePassword = onClickUpdatePassword,
                canUpdateBtnEnabled = canUpdateBtnEnabled
            )
        }
    }
}

/**
 * The same hintText string is shown as guidance or as an error message, depending on hasError. The
 * field keeps no state of its own; the parent's MutableState holds its text.
 */
@Composable
private fun ChangePasswordInputField(
    password: MutableState<String>,
    @StringRes labelTextId: Int,
    hintText: String,
    hasError: Boolean
) {
    Column {
        Box(modifier = Modifier.fillMaxWidth()) {
            MelnolorOutlinedTextField(
                value = password.value,
                onValueChange = remember(password) { { password.value = it } },
                modifier = Modifier
                    .fillMaxWidth()
                    .testTag(TEST_PASSWORD_INPUT_FIELD),
                label = {
                    Text(
                        stringResource(labelTextId)
                    )
                },
                isError = hasError,
                visualTransformation = PasswordVisualTransformation(),
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Password),
                singleLine = true
            )

            // Error icon
            Box(
                modifier = Modifier
                    .align(Alignment.CenterEnd)
                    .padding(horizontal = 18.dp, vertical = 24.dp)
            ) {
                // The warning icon sits at the field's trailing edge and fades in and out with the
                // shared ComposeAnimation transitions whenever hasError changes.
                androidx.compose.animation.AnimatedVisibility(
                    visible = hasError,
                    enter = ComposeAnimation.enterTransition,
                    exit = ComposeAnimation.exitTransition
                ) {
                    Icon(
                        imageVector = Icons.Filled.Warning,
                        contentDescription = "Error",
                        tint = MaterialTheme.colorScheme.error,
                        modifier = Modifier.size(24.dp)
                    )
                }
            }
        }

        // Error/Hint message below input field
        Column(
            modifier = Modifier
                .padding(start = 16.dp, top = 4.dp, end = 16.dp)
        ) {
            // The plain hint is not animated. It disappears at once when hasError turns true,
            // while the error text below animates in, and it reappears at once when the flag
            // clears. An empty hintText still composes an empty Text.
            if (!hasError) {
                Text(
                    text = hintText,
                    style = MaterialTheme.typography.bodySmall,
                    modifier = Modifier.testTag(TEST_PASSWORD_HINT_TEXT)
                )
            }

            // The error text shows the current hintText, so whatever resetErrorStates writes into
            // the hint is also what this text shows while its exit animation runs.
            AnimatedVisibility(
                visible = hasError,
                enter = ComposeAnimation.enterTransition,
                exit = ComposeAnimation.exitTransition
            ) {
                Text(
                    text = hintText,
                    style = MaterialTheme.typography.bodySmall,
                    color = MaterialTheme.colorScheme.error,
                    modifier = Modifier.testTag(TEST_PASSWORD_ERROR_TEXT)
                )
            }
        }
    }
}

/**
 * The opt-in covers the use of LocalSoftwareKeyboardController.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
private fun ChangePasswordButton(
    onClickUpdatePassword: () -> Unit,
    canUpdateBtnEnabled: Boolean
) {
    // The controller can be null when no software keyboard is available, hence the safe call on
    // hide.
    val keyboard = LocalSoftwareKeyboardController.current
    Row(
        modifier = Modifier
            .padding(
                horizontal = 0.dp,
                vertical = 16.dp,
            )
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.Top
    ) {
        // When canUpdateBtnEnabled flips, Crossfade animates between the enabled and disabled
        // renderings of the button.
        Crossfade(targetState = canUpdateBtnEnabled) { enabled ->
            MelnolorButton(
                onClick = remember(keyboard, onClickUpdatePassword) {
                    {
                        // The keyboard is dismissed before the update runs, so it is already gone
                        // by the time the loading overlay or any error messages appear.
                        keyboard?.hide()
                        onClickUpdatePassword()
                    }
                },
                enabled = enabled,
                variant = MelnolorButtonVariant.Secondary,
                content = {
                    Text(stringResource(R.string.update_button_title))
                }
            )
        }
    }
}

/**
 * Preview state is built with plain mutableStateOf; without remember, the state is recreated on
 * each recomposition. With isErrorState true, any non-blank messages in errorStates would
 * overwrite these preset hints.
 */
@Composable
@Preview(showSystemUi = true)
private fun ChangePasswordBodySegmentPreview() {
    val currentPassword = mutableStateOf("")
    val newPassword = mutableStateOf("")
    val confirmedNewPassword = mutableStateOf("")
    val currentPasswordHint = mutableStateOf("")
    val newPasswordHint =
        mutableStateOf(
            "At least 9 characters, combination of numbers, letters, and or symbols"
        )
    val confirmedNewPasswordHint = mutableStateOf("")

    // Password error states
    val isCurrentPasswordHasError = mutableStateOf(true)
    val isNewPasswordHasError = mutableStateOf(false)
    val isConfirmedNewPasswordHasError = mutableStateOf(false)

    ChangePasswordBodySegment(
        onUpdateClicked = {},
        instructionLabel = "",
        currentPassword = currentPassword,
        newPassword = newPassword,
        confirmedNewPassword = confirmedNewPassword,
        overlayLoaderVisibility = false,
        isErrorState = true,
        errorStates = ChangePasswordResultError(),
        currentPasswordHint = currentPasswordHint,
        newPasswordHint = newPasswordHint,
        confirmedNewPasswordHint = confirmedNewPasswordHint,
        isCurrentPasswordHasError = isCurrentPasswordHasError,
        isNewPasswordHasError = isNewPasswordHasError,
        isConfirmedNewPasswordHasError = isConfirmedNewPasswordHasError,
        canUpdateBtnEnabled = false
    )
}

/**
 * Shows the layout directly, without ChangePasswordBodySegment, so the preset flags and hints are
 * displayed unchanged.
 */
@Composable
@Preview(showSystemUi = true)
private fun ChangePasswordContentPreview() {
    val currentPassword = mutableStateOf("")
    val newPassword = mutableStateOf("")
    val confirmedNewPassword = mutableStateOf("")
    val currentPasswordHint = mutableStateOf("")
    val newPasswordHint =
        mutableStateOf(
            "At least 9 characters, combination of numbers, letters, and or symbols"
        )
    val confirmedNewPasswordHint = mutableStateOf("")

    // Password error states
    val isCurrentPasswordHasError = mutableStateOf(true)
    val isNewPasswordHasError = mutableStateOf(false)
    val isConfirmedNewPasswordHasError = mutableStateOf(false)

    // Arguments follow the parameter order of ChangePasswordContent, ending with a disabled update
    // button.
    ChangePasswordContent(
        false,
        {},
        "Instruction",
        currentPassword,
        newPassword,
        confirmedNewPassword,
        currentPasswordHint,
        newPasswordHint,
        confirmedNewPasswordHint,
        isCurrentPasswordHasError,
        isNewPasswordHasError,
        isConfirmedNewPasswordHasError,
        false
    )
}

/**
 * Renders a single empty field in its error state, with the sample hint shown in the red error
 * slot and the warning icon visible.
 */
@Composable
@Preview
private fun ChangePasswordInputFieldPreview() {
    ChangePasswordInputField(
        password = mutableStateOf(""),
        labelTextId = R.string.current_password_label,
        hintText = "Hint label",
        hasError = true
    )
}
