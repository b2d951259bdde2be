package com.melnolor.checkout.payment

import com.melnolor.R
import com.melnolor.checkout.SequenceProvider
import com.melnolor.common.utils.StringResolver
import com.melnolor.expresscheckout.model.LocalCreditCard
import com.melnolor.input.TextFieldState
import validation.DigitsOnlyFormatter
import validation.ExpiryDateValidator
import validation.MaxLengthFormatter
import validation.RequiredFieldValidator
import kotlin.sequences.Sequence

/**
 * Holds one state per card field. Each is prefilled from defaultCard when one is given, otherwise
 * empty.
 */
class CreditCardInputs(resolver: StringResolver, defaultCard: LocalCreditCard?, val onSubmit: (() -> Unit)?) : SequenceProvider<TextFieldState> {

    val cardNumberState =
        TextFieldState(
            validator = RequiredFieldValidator(R.string.credit_card_number, 0, resolver),
            textFormatter = DigitsOnlyFormatter(MaxLengthFormatter(19)),
            initialText = defaultCard?.number.orEmpty()
        )

    val cardNameState =
        TextFieldState(
            validator = RequiredFieldValidator(R.string.credit_card_holder_name, 0, resolver),
            initialText = defaultCard?.holder.orEmpty()
        )

    /**
     * Prefill is the month followed by the last two year digits, e.g. month "12" and year "2030"
     * give "1230". substring(2, 4) needs expiryYear to be at least 4 characters or it throws.
     */
    val expiryDateState =
        TextFieldState(
            validator = ExpiryDateValidator(resolver),
            textFormatter = DigitsOnlyFormatter(MaxLengthFormatter(4)),
            initialText = defaultCard?.let { "${it.expiryMonth}${it.expiryYear.substring(2, 4)}" }.orEmpty()
        )

    val cvnState =
        TextFieldState(
            validator = RequiredFieldValidator(R.string.cvn_number, 0, resolver),
            textFormatter = DigitsOnlyFormatter(MaxLengthFormatter(3)),
            initialText = defaultCard?.cvn.orEmpty(),
        )

    /**
     * Yields name, number, expiry, then CVN. Callers walking the fields see this order, not the
     * on-screen one.
     */
    override fun asSequence(): Sequence<TextFieldState> =
        sequenceOf(cardNameState, cardNumberState, expiryDateState, cvnState)
}
