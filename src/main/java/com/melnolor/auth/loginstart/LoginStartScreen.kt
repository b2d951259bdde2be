/*
 * Builds the email-first login screen with Jetpack Compose, followed by social sign-in options.
 * LoginScreen reads the view model's error message and loader flag from LiveData and passes them,
 * along with view-model method references, into LoginContent, which holds no business logic
 * itself. LoginContent keeps the typed email in saveable state and registers an autofill node for
 * email addresses. On focus, blur and continue, it calls back to the view model with the current
 * text, and it crossfades an overlay on top of the form when the loader flag changes.
 */
package com.melnolor.auth.loginstart

import androidx.compose.animation.Crossfade
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.autofill.AutofillNode
import androidx.compose.ui.autofill.AutofillType
import androidx.compose.ui.layout.boundsInWindow
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalAutofill
import androidx.compose.ui.platform.LocalAutofillTree
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.melnolor.R
import com.melnolor.auth.SocialNavigator
import com.melnolor.auth.composables.ContinueButtonRow
import com.melnolor.auth.composables.EmailTextField
import com.melnolor.auth.composables.LoginMelnolorLogo
import com.melnolor.auth.composables.LoginTitle
import com.melnolor.auth.composables.SocialLoginButtons
import com.melnolor.auth.composables.SocialLoginDivider
import com.melnolor.auth.composables.SocialLoginTnc
import com.melnolor.compose.MelnolorWrapper
import com.melnolor.compose.mockNavigationManager

@Suppress("UNCHECKED_CAST")
@Composable
internal fun LoginScreen(
    loginStartViewModel: LoginStartViewModel,
    socialNavigator: SocialNavigator,
    prefilledEmailAddress: String? = null,
) {
    // Stays null until the LiveData emits, so no error is passed to the field before the view
    // model sets one.
    val errorMessage by loginStartViewModel.errorMessage.observeAsState()
    // The false initial value gives a non-null Boolean before the first emission, so the overlay
    // starts in its hidden-flag state.
    val overlayLoaderVisibility by loginStartViewModel.overlayLoaderVisibility.observeAsState(false)
    LoginContent(
        prefilledEmailAddress = prefilledEmailAddress,
        errorMessage = errorMessage,
        overlayLoaderVisibility = overlayLoaderVisibility,
        onEmailFocused = loginStartViewModel::onFocused,
        onValidateEmail = loginStartViewModel::validateEmail,
        onContinueClicked = loginStartViewModel::validateAndGoToNext,
        navigator = socialNavigator
    )
}

@OptIn(ExperimentalComposeUiApi::class)
@Composable
@Suppress("LongParameterList", "LongMethod")
internal fun LoginContent(
    prefilledEmailAddress: String?,

    errorMessage: String?,
    overlayLoaderVisibility: Boolean,

    onEmailFocused: () -> Unit,
    onValidateEmail: (email: String) -> Unit,
    onContinueClicked: (email: String) -> Unit,

    navigator: SocialNavigator
) {
    // The prefilled address is only the initial value: it survives recreation, later changes to
    // the argument don't reset it, and null becomes an empty field.
    val email = rememberSaveable { mutableStateOf(prefilledEmailAddress ?: "") }
    val focusManager = LocalFocusManager.current
    // The Crossfade is the Box's later child, so it draws over the scrolling form.
    Box {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(color = MaterialTheme.colorScheme.surface)
                .verticalScroll(rememberScrollState())
                .padding(start = 24.dp, end = 24.dp, bottom = 24.dp)
        ) {
            LoginMelnolorLogo()
            LoginTitle(modifier = Modifier.padding(vertical = 32.dp), text = stringResource(R.string.login_greeting))
            Text(text = stringResource(R.string.please_enter_email))
            // Remembered so recompositions reuse one node, whose onFill writes straight into the
            // same email state the field shows.
            val autofillNode = remember { AutofillNode(autofillTypes = listOf(AutofillType.EmailAddress), onFill = { email.value = it }) }
            val autofill  = LocalAutofill.current
            // Runs on every recomposition, but it always adds the same remembered node.
            LocalAutofillTree.current += autofillNode
            EmailTextField(
                modifier = Modifier
                    .padding(top = 16.dp)
                    .fillMaxWidth()
                    .testTag("LOGIN_START_EMAIL_TEXT_FIELD")
                    .onGloballyPositioned { autofillNode.boundingBox = it.boundsInWindow() },
                text = email.value,
                onTextChange = { email.value = it },
                onFocused = {
                    onEmailFocused()
                    autofill?.requestAutofillForNode(autofillNode)
                },
                onUnfocused = {
                    onValidateEmail(email.value)
                    autofill?.cancelAutofillForNode(autofillNode)
                },
                placeholderText = stringResource(R.string.email_address),
                errorMessage = errorMessage
            )
            ContinueButtonRow(
                modifier = Modifier.padding(top = 32.dp),
                onClick = {
                    focusManager.clearFocus()
                    onContinueClicked(email.value)
                }
            )
            SocialLoginDivider(modifier = Modifier.padding(top = 32.dp))
            SocialLoginButtons(modifier = Modifier.padding(top = 32.dp, start = 32.dp, end = 32.dp), socialNavigator = navigator)
            // Terms links are opened through the navigator's web view rather than by this screen.
            SocialLoginTnc(modifier = Modifier.padding(top = 24.dp)) { url -> navigator.openLinkInWebView(url) }
        }
        // The content lambda receives the crossfade's current Boolean state, which is passed to
        // LoginStartLambda1 after the cast.
        Crossfade(targetState = overlayLoaderVisibility) {
            @Suppress("UNCHECKED_CAST")
            (LoginStartLambda1 as @Composable (Boolean) -> Unit)(it)
        }
    }
}

@Preview
@Composable
fun LoginScreenPreview() {
    MelnolorWrapper(navigationManager = mockNavigationManager()) {
    }
}
