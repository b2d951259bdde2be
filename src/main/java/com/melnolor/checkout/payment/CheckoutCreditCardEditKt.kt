/*
 * Lays out the card entry form for a CreditCardInputs holder: card number and holder name stacked
 * in a padded column, then expiry and CVN side by side in one row. Each field reads and writes its
 * own state object on the holder. Autofill results for number, name and expiry are written
 * straight into that state's text, so typed and autofilled values land in the same place. Number
 * and expiry are displayed through the two shared formats declared below. A save button is added
 * only when the holder carries an onSubmit callback.
 */
package com.melnolor.checkout.payment

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.autofill.AutofillType
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import com.melnolor.R
import com.melnolor.views.MelnolorButtonVariant.MelnolorButtonColorVariant
import com.melnolor.views.ButtonStyleConfig
import com.melnolor.input.MelnolorTextFieldWithError
import com.melnolor.input.autofillModifier
import components.KoganButton
import app.text.TransformingBuffer

// Up to 19 digits shown in groups of 4.
val cardNumberFormat = TransformingBuffer(19, 4, " ")

// MMYY shown as "MM / YY".
val expiryDateFormat = TransformingBuffer(4, 2, " / ")

@Composable
fun CheckoutCreditCardEdit(creditCardInputs: CreditCardInputs) {
    // 16dp side padding for the whole form and a 16dp gap between each child, the expiry/CVN row
    // counting as one child.
    Column(
        modifier = Modifier.padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Numeric keyboard with autocorrect off; the Next IME action moves focus on to the name
        // field.
        MelnolorTextFieldWithError(
            cardNumberState = creditCardInputs.cardNumberState,
            modifier = Modifier.fillMaxWidth().autofillModifier(autofillTypes = arrayOf(AutofillType.CreditCardNumber)) { creditCardInputs.cardNumberState.text = it },
            label = stringResource(R.string.credit_card_number),
            keyboardOptions = KeyboardOptions(autoCorrect = false, keyboardType = KeyboardType.Number, imeAction = ImeAction.Next),
            visualTransform = cardNumberFormat
        )

        // Words capitalization starts each part of the name in upper case; no display format is
        // given, so the name shows exactly as stored.
        MelnolorTextFieldWithError(
            cardNumberState = creditCardInputs.cardNameState,
            modifier = Modifier.fillMaxWidth().autofillModifier(autofillTypes = arrayOf(AutofillType.PersonFullName)) { creditCardInputs.cardNameState.text = it },
            label = stringResource(R.string.credit_card_holder_name),
            keyboardOptions = KeyboardOptions(
                capitalization = KeyboardCapitalization.Words,
                autoCorrect = false,
                keyboardType = KeyboardType.Text,
                imeAction = ImeAction.Next
            )
        )

        // Top alignment keeps the expiry and CVN fields lined up at their tops even if one grows
        // taller than the other.
        Row(verticalAlignment = Alignment.Top, horizontalArrangement = Arrangement.spacedBy(16.dp)) {
            // A weight of 0.6 gives expiry 60% of the row width left after the 16dp gap.
            MelnolorTextFieldWithError(
                cardNumberState = creditCardInputs.expiryDateState,
                modifier = Modifier.weight(0.6f).autofillModifier(autofillTypes = arrayOf(AutofillType.CreditCardExpirationDate)) { creditCardInputs.expiryDateState.text = it },
                label = stringResource(R.string.expiry_date),
                keyboardOptions = KeyboardOptions(autoCorrect = false, keyboardType = KeyboardType.Number, imeAction = ImeAction.Next),
                visualTransform = expiryDateFormat
            )

            // 1f - 0.6f is 0.4, so the two weights add up to 1 and split the row 60/40. CVN has no
            // autofill hook, so it is filled only by typing, and Done closes the form as its last
            // field.
            MelnolorTextFieldWithError(
                cardNumberState = creditCardInputs.cvnState,
                modifier = Modifier.weight(1f - 0.6f),
                label = stringResource(R.string.cvn_number),
                keyboardOptions = KeyboardOptions(autoCorrect = false, keyboardType = KeyboardType.Phone, imeAction = ImeAction.Done)
            )
        }

        // When onSubmit is null nothing is emitted here, so the form shows no button; otherwise
        // the callback is passed unchanged as onClick.
        creditCardInputs.onSubmit?.let { onSubmit: () -> Unit ->
            KoganButton(onClick = onSubmit, buttonStyleConfig = ButtonStyleConfig(variantColors = MelnolorButtonColorVariant.MaterialSecondary)) {
                Text(text = stringResource(R.string.save_card))
            }
        }
    }
}
