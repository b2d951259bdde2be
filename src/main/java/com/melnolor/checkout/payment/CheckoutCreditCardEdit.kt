/*
 * Lays out an editable credit card form: full-width number and holder name fields, then expiry and
 * CVN side by side, and an optional Done button. Each field is bound to an input object on the
 * view model. Autofill callbacks feed filled values into the same onTextChange handler that typing
 * uses, so autofilled and typed text take one path. IME actions step Next through the fields and
 * finish with Done on the CVN. The number and expiry fields pass through delimiter visual
 * transformations, which alter only what is displayed, not the stored text.
 */
package com.melnolor.checkout.payment

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.autofill.AutofillType
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import com.melnolor.R
import com.melnolor.compose.composables.MelnolorButton
import com.melnolor.input.DelimiterVisualTransformation
import com.melnolor.input.MelnolorTextInputField
import com.melnolor.input.autofill
import com.melnolor.views.MelnolorButtonVariant

/**
 * Expiry gets 0.6 of the row width and CVN the remaining 1 - 0.6 = 0.4, so changing this constant
 * rebalances both fields.
 */
private const val EXPIRY_WEIGHT = .6f

/**
 * The opt-in covers the experimental Compose autofill API used through AutofillType.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun CheckoutCreditCardEdit(vm: CheckoutCreditCardEditViewModel) {
    Column(
        modifier = Modifier.padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The string is read once into a local and passed as the field label.
        val creditCardNumberHint = stringResource(id = R.string.credit_card_number)
        MelnolorTextInputField(
            vm.numberInput,
            modifier =
            Modifier
                .fillMaxWidth()
                .autofill(
                    autofillTypes = arrayOf(AutofillType.CreditCardNumber),
                    onFill = vm.numberInput::onTextChange,
                ),
            label = creditCardNumberHint,
            keyboardOptions =
            KeyboardOptions(
                autoCorrect = false,
                keyboardType = KeyboardType.Number,
                imeAction = ImeAction.Next,
            ),
            visualTransformation = CREDIT_CARD_TRANSFORMATION,
        )

        // Word capitalization suits a full name, and autofill offers the person's full name.
        MelnolorTextInputField(
            vm.nameInput,
            modifier =
            Modifier
                .fillMaxWidth()
                .autofill(
                    autofillTypes =
                    arrayOf(
                        AutofillType.PersonFullName,
                    ),
                    onFill = vm.nameInput::onTextChange,
                ),

            label = stringResource(id = R.string.credit_card_holdername_hint),
            keyboardOptions =
            KeyboardOptions(
                capitalization = KeyboardCapitalization.Words,
                autoCorrect = false,
                keyboardType = KeyboardType.Text,
                imeAction = ImeAction.Next,
            ),
        )

        // Top alignment keeps both fields level even if one grows, for example when showing extra
        // text beneath.
        Row(
            horizontalArrangement = Arrangement.spacedBy(16.dp),
            verticalAlignment = Alignment.Top,
        ) {
            MelnolorTextInputField(
                vm.expiryInput,
                modifier =
                Modifier
                    .weight(EXPIRY_WEIGHT)
                    .autofill(
                        autofillTypes = arrayOf(AutofillType.CreditCardExpirationDate),
                        onFill = vm.expiryInput::onTextChange,
                    ),

                label = stringResource(id = R.string.expiry_mm_yy),
                keyboardOptions =
                KeyboardOptions(
                    autoCorrect = false,
                    keyboardType = KeyboardType.Number,
                    imeAction = ImeAction.Next,
                ),
                visualTransformation = EXPIRY_DATE_TRANSFORMATION,
            )
            // The phone keyboard type gives a numeric pad, and this field has no autofill
            // modifier, unlike the other three.
            MelnolorTextInputField(
                vm.cvnInput,
                modifier = Modifier.weight(1f - EXPIRY_WEIGHT),
                label = stringResource(id = R.string.credit_card_cvn_hint),
                keyboardOptions =
                KeyboardOptions(
                    autoCorrect = false,
                    keyboardType = KeyboardType.Phone,
                    imeAction = ImeAction.Done,
                ),
            )
        }
        // The button appears only when the view model supplies a save callback; a null callback
        // hides it entirely.
        if (vm.onSaveButtonClicked != null) {
            MelnolorButton(vm.onSaveButtonClicked, variant = MelnolorButtonVariant.Secondary) {
                Text(text = "Done")
            }
        }
    }
}

/**
 * Declared at file scope, so every recomposition reuses this one transformation instance.
 */
private val CREDIT_CARD_TRANSFORMATION = DelimiterVisualTransformation(19, 4, " ")

/**
 * Shown with " / " between groups, while the expiry input itself keeps only the typed characters.
 */
private val EXPIRY_DATE_TRANSFORMATION = DelimiterVisualTransformation(4, 2, " / ")
