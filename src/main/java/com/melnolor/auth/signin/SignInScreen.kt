/*
 * Renders the sign-in screen by splitting it into a state-reading wrapper and a stateless layout.
 * SignInScreen reads the view model's LiveData and StateFlow values and passes them to
 * SignInContents, together with method references for each user action. SignInContents draws a
 * scrolling column with a logo, a title and an avatar. It then picks one sign-in body from the
 * SignInState subtype: SMS code entry, password entry or a list of sign-in modes. Social login
 * controls follow, and a full-screen loading indicator is drawn over the column while loading.
 */
package com.melnolor.auth.signin

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.melnolor.R
import com.melnolor.auth.FakeSocialCallbacks
import com.melnolor.auth.SocialNavigator
import com.melnolor.auth.composables.LoginAvatar
import com.melnolor.auth.composables.LoginMelnolorLogo
import com.melnolor.auth.composables.LoginTitle
import com.melnolor.auth.composables.SocialLoginButtons
import com.melnolor.auth.composables.SocialLoginDivider
import com.melnolor.compose.MelnolorWrapper
import com.melnolor.compose.composables.FullScreenLoadingIndicator
import com.melnolor.compose.mockNavigationManager

@Composable
internal fun SignInScreen(
    signInViewModel: SignInViewModel,
    onSwitchAccount: () -> Unit,
    socialNavigator: SocialNavigator,
) {
    // The error text is null until the LiveData emits, and it is passed on nullable so the
    // password body can show no error.
    val errorMessage by signInViewModel.errorMessage.observeAsState()
    // The false initial value gives a non-null Boolean, so the overlay stays hidden until the
    // LiveData first reports otherwise.
    val overlayLoaderVisible by signInViewModel.overlayLoaderVisibility.observeAsState(false)
    // Read as a plain property rather than through observeAsState or collectAsState like the
    // values around it.
    val emailAddress = signInViewModel.emailAddress
    // Takes the StateFlow's current value, and each new emission recomposes the screen, which can
    // switch the sign-in body shown below.
    val signInState: SignInState = signInViewModel.uiState.collectAsState().value

    // All drawing is delegated, so the layout can be driven without a view model, as the preview
    // does.
    return SignInContents(
        emailAddress = emailAddress,
        signInState = signInState,
        onSignInModeClicked = signInViewModel::onSignInModeClicked,
        onSwitchAccount = onSwitchAccount,
        socialNavigator = socialNavigator,
        isLoading = overlayLoaderVisible,
        errorMessage = errorMessage,
        onClearErrorMessage = signInViewModel::onClearErrorMessage,
        validatePassword = signInViewModel::validatePassword,
        onForgotPasswordClicked = signInViewModel::onForgotPasswordClicked,
        onSMSResendClicked = signInViewModel::onSMSResendClicked,
        onSMSCodeEntered = signInViewModel::onSMSCodeEntered,
    )
}

@Composable
fun SignInContents(
    emailAddress: String,
    signInState: SignInState,
    onSignInModeClicked: (SignInMode) -> Unit,
    onSwitchAccount: () -> Unit,
    socialNavigator: SocialNavigator,
    isLoading: Boolean,
    errorMessage: String?,
    onClearErrorMessage: () -> Unit,
    validatePassword: (String, Boolean) -> Unit,
    onForgotPasswordClicked: () -> Unit,
    onSMSResendClicked: () -> Unit,
    onSMSCodeEntered: (String) -> Unit,
) {
    Surface {
        // verticalScroll comes before padding, so the 24dp inset lies inside the scrolled content
        // and moves with it.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
                .padding(24.dp),
            verticalArrangement = Arrangement.spacedBy(32.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            LoginMelnolorLogo()
            LoginTitle(text = stringResource(R.string.welcome_back))
            LoginAvatar(emailAddress = emailAddress, onSwitchAccount = onSwitchAccount)
            // Each subtype carries its own alternative-mode list under a different property name,
            // so each branch reads its own field.
            when (signInState) {
                is SignInState.SMS -> {
                    SignInSMS(
                        state = signInState.state,
                        onCodeEntered = onSMSCodeEntered,
                        onSendAgainClicked = onSMSResendClicked,
                        alternativeSignInModes = signInState.alternativeLoginModes,
                        onAltSignInModeClicked = onSignInModeClicked,
                    )
                }
                is SignInState.Password -> {
                        SignInPassword(
                            errorMessage = errorMessage,
                            onClearErrorMessage = onClearErrorMessage,
                            validatePassword = validatePassword,
                            onForgotPasswordClicked = onForgotPasswordClicked,
                            onAltSignInModeClicked = onSignInModeClicked,
                            altSignInModes = signInState.altLoginModes,
                        )
                }
                is SignInState.ChooseLoginMode -> {
                    SignInModeList(
                        onSignInModeClicked = onSignInModeClicked,
                        signInModes = signInState.available,
                    )
                }
                else -> Unit
            }
            SocialLoginDivider()
            SocialLoginButtons(
                socialNavigator = socialNavigator,
            )
        }
        // Placed after the Column inside the Surface, so it is drawn on top of the form rather
        // than replacing it.
        if (isLoading) FullScreenLoadingIndicator()
    }
}

@Preview
@Composable
private fun SignInScreenPreview() {
    MelnolorWrapper(
        navigationManager = mockNavigationManager(),
    ) {
        // The password state with SMS as the only alternative mode shows both the password body
        // and an alternative-mode option.
        SignInContents(
            emailAddress = "user@mail.example",
            signInState = SignInState.Password(
                altLoginModes = listOf(SignInMode.SMS),
            ),
            onSignInModeClicked = {},
            onSwitchAccount = {},
            socialNavigator = FakeSocialCallbacks(),
            isLoading = false,
            errorMessage = null,
            onClearErrorMessage = {},
            validatePassword = {_,_ -> },
            onForgotPasswordClicked = {},
            onSMSResendClicked = {},
            onSMSCodeEntered = {}
        )
    }
}
