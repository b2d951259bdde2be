/*
 * Renders the first step of login: a scrolling column with a title, an email field hooked into the
 * autofill framework and further controls, with a progress indicator drawn on top while loading.
 * LoginScreen observes the view model's state and loading LiveData and passes their current
 * values, plus method references, into LoginStartContent. LoginStartContent keeps the typed email
 * in its own saveable state and hands it back only through onAction and onSubmit.
 */
package com.melnolor.auth.loginstart

import app.adapter.CallbackDispatcher
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.autofill.AutofillNode
import androidx.compose.ui.autofill.AutofillType
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.layout.boundsInWindow
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalAutofill
import androidx.compose.ui.platform.LocalAutofillTree
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.glance.appwidget.protobuf.E0_2
import com.google.android.gms.internal.measurement.M_2
import com.google.android.gms.internal.measurement.z1_2
import com.google.common.reflect.w_2
import footer.FooterLinks
import heading.ScreenTitle
import textfield.EmailTextField

@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun LoginStartContent(
    initialEmail: String?,
    errorMessage: String?,
    isLoading: Boolean,
    onEmailFocused: () -> Unit,
    onAction: (String?) -> Unit,
    onSubmit: (String?) -> Unit,
    environmentStore: w_2?
) {
    // Seeded from initialEmail only on first composition, after which the saved value survives
    // recomposition and configuration changes, so a new initialEmail does not overwrite what the
    // user typed; it stays null when initialEmail is null.
    var emailText by rememberSaveable { mutableStateOf(initialEmail) }
    val focusManager = LocalFocusManager.current
    // The Box stacks its children, so the loading indicator declared after the Column is drawn
    // over it.
    Box {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(MaterialTheme.colorScheme.surface)
                .verticalScroll(rememberScrollState())
                .padding(start = 24.dp, end = 24.dp, bottom = 24.dp)
        ) {
            E0_2.n(null)
            ScreenTitle(Modifier.padding(vertical = 32.dp), stringResource(2132017624))
            Text(text = stringResource(2132017894))

            // Register the email field with the autofill framework
            val autofillNode = remember {
                // Remembered so every autofill request and cancel refers to the same node; a
                // filled value is written straight into emailText.
                AutofillNode(
                    autofillTypes = listOf(AutofillType.EmailAddress),
                    onFill = { emailText = it }
                )
            }
            val autofill = LocalAutofill.current
            // Adding the node to the tree lets the framework route fill results back to onFill.
            LocalAutofillTree.current += autofillNode

            val emailModifier = Modifier
                .padding(top = 16.dp)
                .fillMaxWidth()
                .testTag("LOGIN_START_EMAIL_TEXT_FIELD")
                .onGloballyPositioned { autofillNode.boundingBox = it.boundsInWindow() }
            val emailLabel = stringResource(2132017447)
            EmailTextField(
                emailModifier,
                emailText,
                { emailText = it },
                { focusState: FocusState ->
                    if (focusState.isFocused) {
                        // Focus gain notifies the caller and asks for suggestions, while focus
                        // loss cancels them; the safe calls skip autofill when LocalAutofill
                        // provides none.
                        onEmailFocused()
                        autofill?.requestAutofillForNode(autofillNode)
                    } else {
                        autofill?.cancelAutofillForNode(autofillNode)
                    }
                },
                {
                    // Any pending autofill is cancelled before the current text, possibly null,
                    // goes to onAction.
                    autofill?.cancelAutofillForNode(autofillNode)
                    onAction(emailText)
                },
                emailLabel,
                errorMessage
            )
            M_2.d(Modifier.padding(top = 32.dp)) {
                // Focus is cleared before onSubmit receives the current text.
                focusManager.clearFocus()
                onSubmit(emailText)
            }
            z1_2.p(Modifier.padding(top = 32.dp))
            M_2.p(Modifier.padding(start = 32.dp, top = 32.dp, end = 32.dp), environmentStore)
            FooterLinks(Modifier.padding(top = 24.dp), CallbackDispatcher(environmentStore, 13))
        }
        AnimatedVisibility(visible = isLoading) {
            CircularProgressIndicator()
        }
    }
}

@Composable
fun LoginScreen(loginStartViewModel: LoginStartViewModel, environmentStore: w_2?, initialEmail: String?) {
    // Without an initial value the error is null until the LiveData first emits; loading starts as
    // false, so the indicator stays hidden until then.
    val errorMessage = loginStartViewModel.state.observeAsState()
    val isLoading = loginStartViewModel.loading.observeAsState(false)
    LoginStartContent(
        initialEmail,
        errorMessage.value,
        isLoading.value,
        loginStartViewModel::onEmailFocused,
        loginStartViewModel::onAction,
        loginStartViewModel::onSubmit,
        environmentStore
    )
}
