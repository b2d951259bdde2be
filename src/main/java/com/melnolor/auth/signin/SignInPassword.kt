/*
 * Renders the password step of sign-in: a prompt, a password field linked to the autofill
 * framework, a forgot-password link, a sign-in button and an optional list of other sign-in modes.
 * The typed password lives in local remembered state, and both typing and an autofill fill write
 * to it. Focusing the field clears the error and requests autofill. Leaving it calls
 * validatePassword with doSignIn false and cancels autofill, while the button calls it with true.
 */
package com.melnolor.auth.signin

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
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
import androidx.compose.ui.unit.dp
import com.melnolor.R
import com.melnolor.auth.composables.ForgotPasswordText
import com.melnolor.auth.composables.PasswordTextField
import com.melnolor.auth.composables.SignInButtonRow

/**
 * Applied to the password field below so UI tests can find it.
 */
const val TEST_TAG_SIGN_IN_PASSWORD_FIELD = "SIGN_IN_PASSWORD_TEXT_FIELD"

/**
 * The opt-in covers the experimental autofill APIs used here. Every callback defaults to a no-op,
 * and errorMessage is passed straight to the field.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun SignInPassword(
  errorMessage: String? = null,
  onClearErrorMessage: () -> Unit = {},
  validatePassword: (password: String, doSignIn: Boolean) -> Unit = { _, _ -> },
  onForgotPasswordClicked: () -> Unit = {},
  altSignInModes: List<SignInMode> = SignInMode.values().toList(),
  onAltSignInModeClicked: (SignInMode) -> Unit = {},
) {
  // Starts empty and is kept across recompositions.
  var password by remember { mutableStateOf("") }
  val focusManager = LocalFocusManager.current
  // Register the password field with the autofill framework so saved passwords can be filled in.
  val autofillNode = remember {
    // Remembered so the same node, with the same id, is kept across recompositions, and onFill
    // writes into the same password state as typing.
    AutofillNode(
      autofillTypes = listOf(AutofillType.Password),
      onFill = { password = it },
    )
  }
  val autofill = LocalAutofill.current
  val autofillTree = LocalAutofillTree.current
  // Runs on every recomposition and registers the remembered node again under its id; the tree is
  // how the framework finds the node when it delivers a fill.
  autofillTree += autofillNode

  Column(
    modifier = Modifier.background(MaterialTheme.colorScheme.surface),
    verticalArrangement = Arrangement.spacedBy(16.dp),
    horizontalAlignment = Alignment.Start,
  ) {
    Text(
      text = stringResource(id = R.string.enter_password_sign_in),
      color = MaterialTheme.colorScheme.onSurface,
    )

    // onGloballyPositioned keeps the node's bounding box current in window coordinates, so the
    // framework knows where the field sits.
    PasswordTextField(
      modifier =
        Modifier
          .fillMaxWidth()
          .testTag(TEST_TAG_SIGN_IN_PASSWORD_FIELD)
          .onGloballyPositioned { autofillNode.boundingBox = it.boundsInWindow() },
      text = password,
      onTextChange = { password = it },
      onFocused = {
        onClearErrorMessage()
        autofill?.requestAutofillForNode(autofillNode)
      },
      onUnfocused = {
        validatePassword(password, false)
        autofill?.cancelAutofillForNode(autofillNode)
      },
      placeholderText = stringResource(id = R.string.password),
      errorMessage = errorMessage,
    )

    ForgotPasswordText(onClick = onForgotPasswordClicked)

    // Focus is cleared before validatePassword is called with doSignIn true, so the field is no
    // longer focused when sign-in starts.
    SignInButtonRow(
      modifier = Modifier.padding(top = 16.dp),
      onClick = {
        focusManager.clearFocus()
        validatePassword(password, true)
      },
    )

    // An empty list hides the whole section, title included. By default it holds every SignInMode
    // value.
    if (altSignInModes.isNotEmpty()) {
      AlternativeSignInList(titleResId = R.string.sign_in_dont_remember_pw) {
        SignInModeList(
          onSignInModeClicked = onAltSignInModeClicked,
          signInModes = altSignInModes,
        )
      }
    }
  }
}
