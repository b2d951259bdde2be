/*
 * Renders a password confirmation screen for changing the phone number. The top composable holds
 * the typed password in local state and reads the error text and loader flag from the view model's
 * LiveData. It passes these down to a stateless layout of an instruction, a password field and an
 * update button. A tap is forwarded to verifyAndUpdatePhone only after isPasswordValid accepts the
 * password. The field shows an error icon and a red message whenever the error text is non-blank.
 */
package com.melnolor.account.contactdetails.phone

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Error
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.unit.dp

import com.melnolor.R
import com.melnolor.account.contactdetails.ContactUpdateButton
import com.melnolor.animations.ComposeAnimation
import com.melnolor.compose.composables.FullScreenLoadingIndicator
import com.melnolor.compose.composables.MelnolorOutlinedTextField
import com.melnolor.compose.composables.PaddingConsumingScaffold

@Composable
fun PhoneEditVerificationScreen(viewModel: PhoneEditVerificationViewModel) {
    // remember keeps the typed password across recompositions, but it is not saved across
    // configuration changes the way rememberSaveable state would be.
    val password = remember { mutableStateOf("") }
    val errorMessage by viewModel.errorMessage.observeAsState()
    // A null, empty or whitespace-only message counts as no error, so hiding the error only needs
    // the view model to post a blank or null value.
    val hasError = !errorMessage.isNullOrBlank()
    // The button stays disabled until the password has a non-whitespace character, so input such
    // as "   " still leaves it disabled.
    val canUpdateBtnEnabled = password.value.isNotBlank()
    // observeAsState yields null until the LiveData first emits, so the isLoading argument falls
    // back to false and no loader shows on first frame.
    val overlayLoaderVisibility by viewModel.overlayLoaderVisibility.observeAsState()
    
    PaddingConsumingScaffold(content = {
        PhoneVerificationContent(
            verifyAndUpdatePhone = {
                if (viewModel.isPasswordValid(it)) {
                    // This runs only when isPasswordValid returns true; a rejected password does
                    // nothing here, and any message has to come through errorMessage.
                    viewModel.verifyAndUpdatePhone(it)
                }
            },
            password = password,
            errorMessage = errorMessage.orEmpty(),
            hasError = hasError,
            isLoading = overlayLoaderVisibility ?: false,
            canUpdateBtnEnabled = canUpdateBtnEnabled
        )
    })
}

/**
 * The caller owns the password state, and the field below writes each keystroke straight back into
 * it, so the button always submits the current text.
 */
@Composable
fun PhoneVerificationContent(
    verifyAndUpdatePhone: (String) -> Unit,
    password: MutableState<String>,
    errorMessage: String,
    hasError: Boolean,
    isLoading: Boolean,
    canUpdateBtnEnabled: Boolean
) {
    Box(modifier = Modifier.fillMaxSize()) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(color = MaterialTheme.colorScheme.surface)
                .padding(16.dp)
                .verticalScroll(rememberScrollState())
        ) {
            Text(
                text = stringResource(R.string.confirm_account_instruction),
                modifier = Modifier.padding(bottom = 12.dp),
                style = MaterialTheme.typography.bodyLarge
            )
            PhonePasswordEditField(password, errorMessage, hasError)
            ContactUpdateButton(password.value, verifyAndUpdatePhone, canUpdateBtnEnabled)
        }
        // The loader is placed after the Column in the same Box, so it draws over the form instead
        // of replacing it.
        if (isLoading) {
            FullScreenLoadingIndicator()
        }
    }
}

@Composable
private fun PhonePasswordEditField(
    password: MutableState<String>,
    errorMessage: String,
    hasError: Boolean
) {
    Column {
        Box(
            modifier = Modifier.fillMaxWidth(),
        ) {
            MelnolorOutlinedTextField(
                value = password.value,
                onValueChange = { password.value = it },
                modifier = Modifier.fillMaxWidth(),
                label = { Text(stringResource(R.string.password)) },
                isError = hasError,
                visualTransformation = PasswordVisualTransformation(),
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Password),
                singleLine = true
            )
            // This box is aligned to the end of the field, which places the error icon over the
            // text field's trailing edge; the padding sets it in from the border.
            Box(
                modifier = Modifier
                    .align(Alignment.CenterEnd)
                    .padding(
                        vertical = 24.dp,
                        horizontal = 18.dp
                    )
            ) {
                androidx.compose.animation.AnimatedVisibility(
                    hasError,
                    enter = ComposeAnimation.enterTransition,
                    exit = ComposeAnimation.exitTransition,
                ) {
                    Icon(
                        Icons.Default.Error,
                        contentDescription = stringResource(R.string.cd_error),
                        tint = MaterialTheme.colorScheme.error,
                    )
                }
            }
        }
        Column(modifier = Modifier.padding(start = 16.dp, top = 4.dp, end = 16.dp)) {
            // When hasError is false the message is blank, so this Text draws blank text that
            // still takes up a line below the field while the red error text is hidden.
            if (!hasError) {
                Text(
                    text = errorMessage,
                    style = MaterialTheme.typography.bodySmall
                )
            }
            // The red message uses the same enter and exit transitions as the icon, so both appear
            // and disappear together when hasError changes.
            AnimatedVisibility(
                visible = hasError,
                enter = ComposeAnimation.enterTransition,
                exit = ComposeAnimation.exitTransition
            ) {
                Text(
                    text = errorMessage,
                    color = MaterialTheme.colorScheme.error,
                    style = MaterialTheme.typography.bodySmall
                )
            }

        }
    }
}
