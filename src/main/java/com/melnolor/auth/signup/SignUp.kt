/*
 * Builds the sign-up screen in Compose. SignUp stacks a logo, title, avatar, one of two entry
 * forms chosen by signUpType, and terms text, and adds a full-screen loading indicator when
 * isLoading is true. Each form keeps its typed text in its own remembered state and passes it
 * upward only through the validation callbacks: with false from the field's validate hook, and
 * with true from the create account button after the error is cleared. The caller owns the
 * selected type, error and loading flag, so a switch click only calls setSignUpType and waits for
 * a new signUpType to come back. SignUpContents gives both forms the same layout.
 */
package com.melnolor.auth.signup

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.component1
import androidx.compose.runtime.component2
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.UriHandler
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp

import com.melnolor.R
import com.melnolor.auth.composables.CreateAccountButtonRow
import com.melnolor.auth.composables.LoginAvatar
import com.melnolor.auth.composables.LoginMelnolorLogo
import com.melnolor.auth.composables.LoginTextField
import com.melnolor.auth.composables.LoginTitle
import com.melnolor.auth.composables.PasswordTextField
import com.melnolor.auth.signup.SignUpViewModel.SignUpType
import com.melnolor.compose.MelnolorWrapper
import com.melnolor.compose.mockNavigationManager
import com.melnolor.compose.composables.FullScreenLoadingIndicator
import com.melnolor.richtext.MelnolorRichText

/**
 * The caller must feed a changed signUpType back in after setSignUpType is called, or clicking the
 * switch row changes nothing on screen.
 */
@Composable
fun SignUp(
    emailAddress: String,
    isLoading: Boolean,
    error: String?,
    clearError: () -> Unit,
    signUpType: SignUpType,
    setSignUpType: (SignUpType) -> Unit,
    linkHandler: UriHandler,
    validateMobileNumber: (String, Boolean) -> Unit,
    validatePassword: (String, Boolean) -> Unit,
) {
    // Content is built from the lambda's state rather than from signUpType, so the outgoing form
    // keeps showing its old layout while the transition runs.
    AnimatedContent(
        targetState = signUpType,
    ) { state ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(MaterialTheme.colorScheme.surface)
                .verticalScroll(rememberScrollState())
                .padding(24.dp),
            verticalArrangement = Arrangement.spacedBy(32.dp),
        ) {
            // Logo
            LoginMelnolorLogo()

            // Title
            LoginTitle(title = stringResource(R.string.login_welcome))

            // Avatar Row
            LoginAvatar(emailAddress = emailAddress)

            // Start Content
            when (state) {
                // Each branch holds its own remembered input, so leaving a form drops its text:
                // going Mobile, then Password, then Mobile again starts the mobile field empty.
                SignUpType.Mobile -> {
                    SignUpContentsSMS(clearError, validateMobileNumber, error, setSignUpType)
                }

                SignUpType.Password -> {
                    SignUpContentsPassword(clearError, validatePassword, error, setSignUpType)
                }
            }

            // T&Cs
            MelnolorRichText(
                text = stringResource(R.string.sign_up_t_and_c),
                style = MaterialTheme.typography.bodySmall,
                linkHandler = linkHandler,
            )
        }
    }

    // Loading Spinner
    if (isLoading) {
        // The spinner is emitted alongside the animated content, not in place of it, so the form
        // stays composed while loading.
        FullScreenLoadingIndicator()
    }
}

/**
 * Holds the password form. Its text lives here and reaches the caller only through
 * validatePassword.
 */
@Composable
private fun SignUpContentsPassword(
    clearError: () -> Unit,
    validatePassword: (String, Boolean) -> Unit,
    error: String?,
    setSignUpType: (SignUpType) -> Unit,
) {
    // State
    val (password, setPassword) = remember { mutableStateOf("") }

    // Default Contents
    SignUpContents(
        infoText = R.string.enter_password_create_account,
        input = {
            // Password Input
            val validate = remember(validatePassword, password) {
                {
                    // The lambda is remembered with password as a key so it is rebuilt on each
                    // edit. Without that key it would keep the first captured value, the empty
                    // string.
                    validatePassword(password, false)
                }
            }
            PasswordTextField(
                modifier = Modifier.fillMaxWidth(),
                value = password,
                updateValue = setPassword,
                clear = clearError,
                validate = validate,
                placeholder = stringResource(R.string.set_new_password),
                error = error,
            )
        },
        switchIcon = R.drawable.ic_signup_mobile,
        switchText = R.string.create_account_with_sms,
        onSwitchClicked = remember(setSignUpType) {
            {
                // Only asks the caller to switch. The form itself changes once the caller passes
                // SignUpType.Mobile back in as signUpType.
                setSignUpType(SignUpType.Mobile)
            }
        },
        onCreateAccountClicked = remember(clearError, validatePassword, password) {
            {
                // The old error is cleared before validation runs. If the order were reversed, an
                // error set during validatePassword could be erased straight away.
                clearError()
                // True marks a submit from the button. The field's own validate hook passes false
                // for the same text.
                validatePassword(password, true)
            }
        },
    )
}

/**
 * Holds the mobile number form, which mirrors the password form but uses a phone keyboard and
 * LoginTextField.
 */
@Composable
private fun SignUpContentsSMS(
    clearError: () -> Unit,
    validateMobileNumber: (String, Boolean) -> Unit,
    error: String?,
    setSignUpType: (SignUpType) -> Unit,
) {
    // State
    val (mobileNumber, setMobileNumber) = remember { mutableStateOf("") }

    // Default Contents
    SignUpContents(
        infoText = R.string.enter_mobile_number_create_account,
        input = {
            // Mobile Number Input
            val mobileNumberHint = stringResource(R.string.mobile_number)
            val validate = remember(validateMobileNumber, mobileNumber) {
                {
                    // Keyed on mobileNumber so the current digits are captured rather than the
                    // empty string the state started with.
                    validateMobileNumber(mobileNumber, false)
                }
            }
            LoginTextField(
                modifier = Modifier.fillMaxWidth(),
                value = mobileNumber,
                updateValue = setMobileNumber,
                clear = clearError,
                validate = validate,
                placeholder = mobileNumberHint,
                error = error,
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Phone),
                enabled = true,
            )
        },
        switchIcon = R.drawable.ic_signup_password,
        switchText = R.string.create_account_with_password,
        onSwitchClicked = remember(setSignUpType) {
            {
                // Only requests the switch, and the caller decides whether signUpType actually
                // changes.
                setSignUpType(SignUpType.Password)
            }
        },
        onCreateAccountClicked = remember(clearError, validateMobileNumber, mobileNumber) {
            {
                // Clearing comes first so an error raised by the submit below is not wiped by this
                // call.
                clearError()
                validateMobileNumber(mobileNumber, true)
            }
        },
    )
}

/**
 * Shared layout for both forms: an info line and the caller's input slot, then the create account
 * button and a row that switches to the other sign-up type.
 */
@Composable
private fun SignUpContents(
    @StringRes infoText: Int,
    input: @Composable ColumnScope.() -> Unit,
    @DrawableRes switchIcon: Int,
    @StringRes switchText: Int,
    onSwitchClicked: () -> Unit,
    onCreateAccountClicked: () -> Unit,
) {
    // Data Entry Section
    Column(verticalArrangement = Arrangement.spacedBy(16.dp)) {
        // infoText and switchText must be valid string resource IDs, because stringResource
        // resolves them directly.
        Text(text = stringResource(infoText))

        // Data Inputs
        input()
    }

    // Create Account Section
    Column(
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Create Account Button
        CreateAccountButtonRow(onClick = onCreateAccountClicked)

        // Switch sign-up type
        if (switchText != 0) {
            // Zero is treated as meaning no switch option. Both callers pass real resource IDs, so
            // the row is shown for both forms.
            Row(
                modifier = Modifier.clickable(onClick = onSwitchClicked),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The null description marks the icon as decorative because the text next to it
                // carries the meaning. The tint uses the same secondary color as that text.
                Image(
                    painter = painterResource(switchIcon),
                    contentDescription = null,
                    // Apply color tint to icon resource
                    colorFilter = ColorFilter.tint(
                        color = MaterialTheme.colorScheme.secondary,
                    ),
                )
                // labelSmall in secondary color makes the switch read as a secondary action below
                // the create account button.
                Text(
                    text = stringResource(switchText),
                    color = MaterialTheme.colorScheme.secondary,
                    style = MaterialTheme.typography.labelSmall,
                )
            }
        }
    }
}

/**
 * Renders SignUp with fixed email text and no-op callbacks. Loading, error and type come from
 * SignUpParameterPreviewProvider, so each provided combination renders its own state.
 */
@Composable
fun SignUpPreview(
    @PreviewParameter(SignUpParameterPreviewProvider::class) params: SignUpParameter,
) {
    // MelnolorWrapper is given a mock navigation manager so the screen can render without a real
    // one.
    MelnolorWrapper(mockNavigationManager()) {
        SignUp(
            emailAddress = "test@test.com",
            isLoading = params.isLoading,
            error = params.error,
            clearError = {},
            signUpType = params.signUpType,
            setSignUpType = {},
            linkHandler = object : UriHandler {
                // Left empty so the terms links do nothing when tapped in the preview.
                override fun openUri(uri: String) {
                }
            },
            validateMobileNumber = { _, _ -> },
            validatePassword = { _, _ -> },
        )
    }
}
