/*
 * Renders the contact section of checkout as a vertical column driven by the state in
 * DeliveryAddressEditViewModel. A sign-in prompt and an email field appear only while the view
 * model's showSignIn and needsEmail values are true. The full-name and phone fields are always
 * shown. Each field is bound to a state object from the view model, and that object's onTextChange
 * handles both autofill results and typed input. The caller sets hasMoreTextInput so the keyboard
 * action on the last field matches whether more inputs follow.
 */
package com.melnolor.checkout.address

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.autofill.AutofillType
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.dp
import com.melnolor.R
import com.melnolor.compose.PreviewWrapper
import com.melnolor.compose.composables.MelnolorTextButton
import com.melnolor.deliveryaddress.DeliveryAddressEditViewModel
import com.melnolor.input.autofill
import com.melnolor.input.MelnolorTextInputField

/**
 * The opt-in is needed because the autofill modifier relies on AutofillType, which Compose marks
 * as an experimental UI API.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun CheckoutContactDetails(
    vm: DeliveryAddressEditViewModel,
    modifier: Modifier = Modifier,
    hasMoreTextInput: Boolean = false,
) {
    // Sections that are hidden are not composed at all, so the 16dp spacing only falls between the
    // rows actually shown.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        // collectAsState makes this composable recompose whenever the view model emits a new
        // value. When the value is false, the whole sign-in row is skipped.
        val showSignIn by vm.showSignIn.collectAsState()
        if (showSignIn) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text(
                    text = stringResource(R.string.account_exists),
                    style = MaterialTheme.typography.bodyLarge,
                )
                // The view model's onSignInClick property is passed directly as the click handler,
                // so the view model owns what sign-in does.
                MelnolorTextButton(
                    onClick = vm.onSignInClick,
                    text = stringResource(R.string.sign_in),
                    style = MaterialTheme.typography.bodyLarge,
                )
            }
        }

        val needsEmail by vm.needsEmail.collectAsState()
        if (needsEmail) {
            // Inside this block, this is the email field state, which is used both as the field's
            // state and as the autofill target. Autofilled text therefore goes through the same
            // onTextChange path as typing.
            with(vm.emailAddress) {
                MelnolorTextInputField(
                    state = this,
                    modifier = Modifier
                        .fillMaxWidth()
                        .autofill(
                            autofillTypes = arrayOf(AutofillType.EmailAddress),
                            onFill = this::onTextChange,
                        ),
                    label = stringResource(R.string.email_address),
                    keyboardOptions = KeyboardOptions(
                        keyboardType = KeyboardType.Email,
                        imeAction = ImeAction.Next,
                    ),
                )
            }
        }

        // Word capitalisation with autocorrect turned off keeps typed names from being altered by
        // the keyboard.
        with(vm.fullName) {
            MelnolorTextInputField(
                state = this,
                modifier = Modifier
                    .fillMaxWidth()
                    .autofill(
                        autofillTypes = arrayOf(AutofillType.PersonFullName),
                        onFill = this::onTextChange,
                    ),
                label = stringResource(R.string.full_name),
                keyboardOptions = KeyboardOptions(
                    capitalization = KeyboardCapitalization.Words,
                    autoCorrect = false,
                    keyboardType = KeyboardType.Text,
                    imeAction = ImeAction.Next,
                ),
            )
        }

        // This is always the last field in the section, so it is the only one whose keyboard
        // action depends on hasMoreTextInput.
        with(vm.phoneNumber) {
            MelnolorTextInputField(
                state = this,
                modifier = Modifier
                    .fillMaxWidth()
                    .autofill(
                        autofillTypes = arrayOf(AutofillType.PhoneNumber),
                        onFill = this::onTextChange,
                    ),
                label = stringResource(R.string.phone_number),
                keyboardOptions = KeyboardOptions(
                    keyboardType = KeyboardType.Phone,
                    // Keep moving focus forward only when more inputs follow this section
                    imeAction = if (hasMoreTextInput) ImeAction.Next else ImeAction.Default,
                ),
            )
        }
    }
}


@PreviewLightDark
@Composable
private fun CheckoutContactDetailPreview() {
    PreviewWrapper {
    }
}
