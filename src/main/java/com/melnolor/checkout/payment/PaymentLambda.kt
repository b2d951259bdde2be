/*
 * Two constructors pack their arguments into one shared set of generic fields and record which one
 * ran in tag. invoke casts each field back to the type that constructor stored, passes p1 as the
 * Composer, and ignores p2.
 */
package com.melnolor.checkout.payment

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import com.melnolor.input.TextFieldState
import com.melnolor.orderhistory.list.writereview.WriteReviewEffectHandler
import review.WriteReviewContentInput

/**
 * Restart callback that re-runs either the payment option list (tag 0)
 * or the review content input (tag 1) with the arguments it captured.
 */
class PaymentLambda : Function2<Any?, Any?, Unit> {
    /**
     * 0 comes from the payment constructor and 1 from the review one; any value other than 0 takes
     * the review branch.
     */
    val tag: Int
    /**
     * The same fields carry different meanings per tag: subject is a Modifier or a TextFieldState,
     * text a list or the content, hint the selected option or the hint, and placeholder the card
     * inputs or the placeholder text.
     */
    val subject: Any?
    val text: Any?
    val hint: Any?
    val onAction: Function1<Any?, Unit>
    val placeholder: Any?
    val intValue: Int
    /**
     * For tag 0 intValue holds the changed flags and flags the default mask; for tag 1 intValue is
     * the word count and flags holds the changed flags.
     */
    val flags: Int

    constructor(
        modifier: Modifier,
        paymentOptionList: List<*>,
        selectedOption: PaymentConfig,
        onPaymentOptionSelected: Function1<Any?, Unit>,
        creditCardInputs: CreditCardInputs,
        changed: Int,
        default: Int
    ) {
        tag = 0
        subject = modifier
        text = paymentOptionList
        hint = selectedOption
        onAction = onPaymentOptionSelected
        placeholder = creditCardInputs
        intValue = changed
        flags = default
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Unit {
        when (tag) {
            0 -> {
                // p1 must be a Composer, otherwise this cast throws a ClassCastException.
                val composer = p1 as Composer
                // Sets bit 0 of the captured changed flags before passing them through
                // updateChangedFlags, while the default mask is passed on unchanged.
                PaymentOptionList(
                    subject as Modifier,
                    text as List<PaymentMethodItem>,
                    hint as PaymentConfig,
                    onAction,
                    placeholder as CreditCardInputs,
                    composer,
                    updateChangedFlags(intValue or 1),
                    flags
                )
            }
            else -> {
                val composer = p1 as Composer
                WriteReviewContentInput(
                    onAction as WriteReviewEffectHandler,
                    subject as TextFieldState,
                    text as String,
                    hint as String,
                    intValue,
                    placeholder as String,
                    composer,
                    updateChangedFlags(flags or 1)
                )
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    constructor(
        doCheckWordCount: WriteReviewEffectHandler,
        contentInputState: TextFieldState,
        content: String,
        wordCountHint: String,
        wordCount: Int,
        contentPlaceholder: String,
        changed: Int
    ) {
        tag = 1
        // Unchecked cast so the handler fits the shared Function1 field; invoke casts it back to
        // WriteReviewEffectHandler.
        onAction = doCheckWordCount as Function1<Any?, Unit>
        subject = contentInputState
        text = content
        hint = wordCountHint
        intValue = wordCount
        placeholder = contentPlaceholder
        flags = changed
    }
}
