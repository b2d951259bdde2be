/*
 * Holds the form state for entering or editing a credit card. It keeps four input states, for
 * number, holder name, expiry and CVN. Each has a not-blank validator and is pre-filled from the
 * optional initial card, or left empty. Callers read the fields through the InputState properties,
 * and inputStatesToValidate hands the mutable states to validation. validateAndRetrieveCard calls
 * validate() and, on success, turns the texts back into a LocalCreditCard.
 */
package com.melnolor.checkout.payment

import com.melnolor.R
import com.melnolor.checkout.CheckoutValidator
import com.melnolor.common.utils.ResourceResolver
import com.melnolor.expresscheckout.model.LocalCreditCard
import com.melnolor.input.InputState
import com.melnolor.input.MutableInputState
import com.melnolor.input.validations.InputFilters
import com.melnolor.input.validations.InputValidators
import com.melnolor.input.validations.and
import kotlin.sequences.Sequence

open class CheckoutCreditCardEditViewModel(
    resolver: ResourceResolver,
    initialCard: LocalCreditCard? = null,
    val onSaveButtonClicked: (() -> Unit)? = null,
) : CheckoutValidator {

    /**
     * Only digits are kept, at most 19 of them, and with no initial card the field starts empty.
     */
    private val mutableNumberInput: MutableInputState = MutableInputState(
        InputValidators.notBlank(R.string.credit_card_number, resolver),
        InputFilters.DIGITS_ONLY and InputFilters.maxLen(MAX_CREDIT_CARD_NUMBER_LENGTH),
        initialCard?.number.orEmpty()
    )
    /**
     * No filter is given, so the holder name accepts any characters and any length.
     */
    private val mutableNameInput: MutableInputState = MutableInputState(
        InputValidators.notBlank(R.string.credit_card_holdername_hint, resolver), initialText = initialCard?.holder.orEmpty()
    )

    // Expiry is entered as MMYY; the stored year is four digits, so only its last two are shown.
    private val mutableExpiryInput: MutableInputState = MutableInputState(
        InputValidators.notBlank(R.string.credit_card_expiry, resolver),
        InputFilters.DIGITS_ONLY and InputFilters.maxLen(MAX_EXPIRY_LENGTH),
        initialCard?.let { "${it.expiryMonth}${it.expiryYear.substring(EXPIRY_YEAR_MILLENNIUM.length, EXPIRY_YEAR_MILLENNIUM.length + EXPIRY_YEAR_LENGTH)}" }.orEmpty()
    )
    private val mutableCVNInput: MutableInputState = MutableInputState(
        InputValidators.notBlank(R.string.credit_card_cvn_hint, resolver),
        InputFilters.DIGITS_ONLY and InputFilters.maxLen(MAX_CVN_LENGTH),
        initialCard?.cvn.orEmpty()
    )

    val numberInput: InputState get() = mutableNumberInput
    val nameInput: InputState get() = mutableNameInput
    val expiryInput: InputState get() = mutableExpiryInput
    val cvnInput: InputState get() = mutableCVNInput

    /**
     * Builds a new sequence on each read, listing name before number, unlike the declaration
     * order.
     */
    override val inputStatesToValidate: Sequence<MutableInputState>
        get() {
            return sequenceOf(mutableNameInput, mutableNumberInput, mutableExpiryInput, mutableCVNInput)
        }

    /**
     * Returns null when any input fails validation or the expiry does not have four digits.
     * Otherwise the expiry is split as MMYY: "0427"
     * gives month "04" and year "2027". The split expects exactly four expiry digits.
     */
    fun validateAndRetrieveCard(): LocalCreditCard? {
        val result = validate()
        // The length check is needed because notBlank lets one to three digits through, and for
        // "042" the substring(2, 4) below would otherwise throw.
        return if (result && expiryInput.text.value.length == MAX_EXPIRY_LENGTH) {
            LocalCreditCard(
                number = numberInput.text.value,
                holder = nameInput.text.value,
                expiryMonth = expiryInput.text.value.substring(0, EXPIRY_MONTH_LENGTH),
                expiryYear = EXPIRY_YEAR_MILLENNIUM + expiryInput.text.value.substring(EXPIRY_MONTH_LENGTH, EXPIRY_MONTH_LENGTH + EXPIRY_YEAR_LENGTH),
                cvn = cvnInput.text.value,
                cardBrand = null,
            )
        } else {
            null
        }
    }

    companion object {
        const val MAX_EXPIRY_LENGTH = 4
        private const val EXPIRY_MONTH_LENGTH = 2
        private const val EXPIRY_YEAR_LENGTH = 2
        /**
         * Prefixed to the two typed year digits. Its length is also the offset used to cut the
         * stored year: "2027" gives substring(2, 4) = "27", so the stored year needs at least four
         * characters.
         */
        private const val EXPIRY_YEAR_MILLENNIUM = "20"
        /**
         * The CVN is capped at four digits.
         */
        private const val MAX_CVN_LENGTH = 4
        /**
         * Public, like MAX_EXPIRY_LENGTH, and used as the cap in the number filter.
         */
        const val MAX_CREDIT_CARD_NUMBER_LENGTH = 19
    }
}
