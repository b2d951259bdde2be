/*
 * Holds the editable state of a delivery address form and turns it back into a
 * RestCustomerAddress. Each field is a MutableInputState with its own validator. The street line
 * and the suburb/postcode field each drive a MutableInputSuggestionState, which asks this class
 * when to fetch suggestions and what to do when one is picked. lastAppliedAddress is shared state:
 * applyAddress and a suburb pick set it. The shouldLoad checks compare against it to skip
 * searching for text that was just applied, and retrieveAddress uses it to recover separate
 * suburb, state and postcode values.
 */
package com.melnolor.deliveryaddress

import android.text.TextUtils
import com.melnolor.R
import com.melnolor.checkout.CheckoutValidator
import com.melnolor.common.utils.ResourceResolver
import com.melnolor.input.InputState
import com.melnolor.input.InputSuggestionRepository
import com.melnolor.input.InputSuggestionState
import com.melnolor.input.MutableInputState
import com.melnolor.input.MutableInputSuggestionState
import com.melnolor.input.validations.InputFilters
import com.melnolor.input.validations.InputValidateOutcome
import com.melnolor.input.validations.InputValidators
import com.melnolor.input.validations.and
import com.melnolor.location.AddressSuggestion
import com.norvotec.AddressFormatter
import com.norvotec.refactormodel.RefactorSuburbSuggestion
import com.norvotec.refactormodel.RestCustomerAddress
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * Subclasses decide what picking a street suggestion does. needsEmail is read whenever validation
 * runs, so later changes to it decide whether email is required.
 */
abstract class DeliveryAddressEditViewModel(
    resolver: ResourceResolver,
    val viewModelScope: CoroutineScope,
    addressInputSuggestionRepository: InputSuggestionRepository<AddressSuggestion>,
    suburbInputSuggestionRepository: InputSuggestionRepository<RefactorSuburbSuggestion>,
    val needsEmail: StateFlow<Boolean>,
    initialEmail: String? = null,
    initialAddress: RestCustomerAddress? = null,
    val showSignIn: StateFlow<Boolean>,
    val onSignInClick: () -> Unit,
    private val addressCountry: String = "Australia",
) : CheckoutValidator {

    companion object {
        /**
         * Both thresholds count characters after trimming, so surrounding spaces do not trigger a
         * search.
         */
        private const val ADDRESS_LINE_SUGGESTION_MIN_CHARS = 4
        private const val POSTCODE_SUGGESTION_MIN_CHARS = 2
    }

    /**
     * Email is checked first for being blank and then for format, and the filter keeps white space
     * out of the text.
     */
    private val mutableEmailAddress: MutableInputState = MutableInputState(
        validator = InputValidators.notBlank(R.string.email_address, resolver) and
            InputValidators.validEmail(resolver),
        filter = InputFilters.NO_WHITE_SPACE,
        initialText = initialEmail.orEmpty()
    )

    private val mutableFullName: MutableInputState = MutableInputState(
        validator = InputValidators.notBlank(R.string.full_name, resolver),
        initialText = initialAddress?.fullName.orEmpty(),
    )

    private val mutablePhoneNumber: MutableInputState = MutableInputState(
        validator = InputValidators.notBlank(R.string.phone_number, resolver) and
            InputValidators.validPhoneNumber(resolver),
        initialText = initialAddress?.phone.orEmpty()
    )

    private val mutableAddressLine1: MutableInputState = MutableInputState(
        validator = InputValidators.notBlank(R.string.street_address, resolver),
        initialText = initialAddress?.address.orEmpty()
    )

    /** NOT Mandatory */
    private val mutableAddressLine2: MutableInputState = MutableInputState(
        validator = InputValidators.emptyValidator(),
        initialText = initialAddress?.address2.orEmpty()
    )

    /**
     * This field holds the combined suburb, state and postcode display text built by
     * AddressFormatter, not just a postcode.
     */
    private val mutablePostcode: MutableInputState = MutableInputState(
        validator = InputValidators.notBlank(R.string.postcode_suburb, resolver),
        initialText = initialAddress?.let { AddressFormatter.suburbStateAndPostcode(it) }.orEmpty()
    )

    /** NOT Mandatory */
    private val mutableIsBusinessAddress = MutableStateFlow(!initialAddress?.companyName.isNullOrBlank())
    private val mutableBusinessName = MutableInputState(
        initialText = initialAddress?.companyName.orEmpty()
    )

    /**
     * Watches the street line text, and uses the two function references to decide when to load
     * and what a pick does.
     */
    private val mutableAddressLineSuggestionState = MutableInputSuggestionState(
        inputSuggestionRepository = addressInputSuggestionRepository,
        viewModelScope = viewModelScope,
        inputText = mutableAddressLine1.text,
        onShouldLoadSuggestion = ::shouldLoadAddressLineSuggestion,
        onSuggestionClick = ::onAddressLineSuggestionClick
    )

    private val mutablePostcodeSuggestionState = MutableInputSuggestionState(
        inputSuggestionRepository = suburbInputSuggestionRepository,
        viewModelScope = viewModelScope,
        inputText = mutablePostcode.text,
        onShouldLoadSuggestion = ::shouldLoadSuburbAndPostcodeSuggestion,
        onSuggestionClick = ::onSuburbAndPostCodeSuggestionClick
    )

    val emailAddress: InputState get() = mutableEmailAddress
    val fullName: InputState get() = mutableFullName
    val phoneNumber: InputState get() = mutablePhoneNumber
    val addressLine1: InputState get() = mutableAddressLine1
    val addressLine2: InputState get() = mutableAddressLine2
    val postcode: InputState get() = mutablePostcode
    val businessName: InputState get() = mutableBusinessName
    val isBusinessAddress: StateFlow<Boolean> get() = mutableIsBusinessAddress
    val addressLineSuggestions: InputSuggestionState<AddressSuggestion> get() = mutableAddressLineSuggestionState
    val suburbSuggestions: InputSuggestionState<RefactorSuburbSuggestion> get() = mutablePostcodeSuggestionState
    /**
     * Starts from the initial address, so its street line and suburb display are treated as
     * already applied and do not trigger searches.
     */
    private var lastAppliedAddress: AppliedAddress? = initialAddress?.let { AppliedAddress(it) }

    abstract fun onAddressLineSuggestionClick(suggestion: AddressSuggestion)

    override val inputStatesToValidate: Sequence<MutableInputState> get() = sequenceOf(
        if (needsEmail.value) mutableEmailAddress else null,
        mutableFullName,
        mutablePhoneNumber,
        mutableAddressLine1,
        mutablePostcode
    ).filterNotNull()

    /**
     * For example, "12 " has trimmed length 2, which is below 4, so it returns false. Text equal
     * to the last applied street line also returns false, so applying an address does not start a
     * new search.
     */
    protected open fun shouldLoadAddressLineSuggestion(query: String): Boolean {
        return TextUtils.getTrimmedLength(query) >= ADDRESS_LINE_SUGGESTION_MIN_CHARS &&
            query != lastAppliedAddress?.address?.address
    }

    /**
     * Text equal to the applied display string is skipped, so a value set by applyAddress or the
     * initial address does not reopen suggestions.
     */
    protected open fun shouldLoadSuburbAndPostcodeSuggestion(query: String): Boolean {
        return TextUtils.getTrimmedLength(query) >= POSTCODE_SUGGESTION_MIN_CHARS &&
            query != lastAppliedAddress?.formattedSuburbDisplay
    }

    /**
     * The stored address has only suburb, state and postcode. After this pick, the street-line
     * check compares against a null street.
     */
    private fun onSuburbAndPostCodeSuggestionClick(suggestion: RefactorSuburbSuggestion) {
        mutablePostcode.text.value = suggestion.displayText
        val address = RestCustomerAddress(
            addressSuburb = suggestion.name,
            addressState = suggestion.state,
            addressPostcode = suggestion.postcode
        )
        lastAppliedAddress = AppliedAddress(address)
    }

    fun onIsBusinessAddressChange(checked: Boolean) {
        mutableIsBusinessAddress.value = checked
    }

    /**
     * All three fields are validated before being combined, so each invalid field reports its
     * error, not just the first one.
     */
    fun validateContactDetails(): Boolean {
        val hasValidEmail = if (needsEmail.value) mutableEmailAddress.validate() is InputValidateOutcome.Success else true
        val hasValidFullName = mutableFullName.validate() is InputValidateOutcome.Success
        val hasValidPhoneNumber = mutablePhoneNumber.validate() is InputValidateOutcome.Success

        return hasValidEmail && hasValidFullName && hasValidPhoneNumber
    }

    /**
     * Null or blank fields leave the current text unchanged. The business flag and the postcode
     * text are always overwritten, and lastAppliedAddress is set last so later checks see this
     * address.
     */
    fun applyAddress(customerAddress: RestCustomerAddress) {
        val address = AppliedAddress(customerAddress)
        customerAddress.fullName?.takeIf { it.isNotBlank() }?.let { mutableFullName.text.value = it }
        customerAddress.phone?.takeIf { it.isNotBlank() }?.let { mutablePhoneNumber.text.value = it }
        customerAddress.address?.takeIf { it.isNotBlank() }?.let { mutableAddressLine1.text.value = it }
        customerAddress.address2?.takeIf { it.isNotBlank() }?.let { mutableAddressLine2.text.value = it }
        customerAddress.companyName?.takeIf { it.isNotBlank() }?.let { mutableBusinessName.text.value = it }
        mutableIsBusinessAddress.value = !customerAddress.companyName.isNullOrBlank()
        mutablePostcode.text.value = address.formattedSuburbDisplay
        lastAppliedAddress = address
    }

    /**
     * The business name is sent only while the toggle is on; otherwise companyName becomes an
     * empty string.
     */
    fun retrieveAddress() : RestCustomerAddress {
        val businessName: String? = if (isBusinessAddress.value) {
            mutableBusinessName.text.value
        } else {
            null
        }

        val last = lastAppliedAddress
        val postcodeText = postcode.text.value
        // Suburb, state and postcode are resolved from the field text. If the text still matches
        // the last applied display, the stored structured parts are used. Digits only, such as
        // "3000", become the postcode. Any other text, such as "Richmond", becomes the suburb. The
        // local postcode shadows the postcode property from here on.
        val (suburb, state, postcode) = if (last != null && postcodeText == last.formattedSuburbDisplay) {
            Triple(
                last.address.addressSuburb,
                last.address.addressState,
                last.address.addressPostcode
            )
        } else if (TextUtils.isDigitsOnly(postcodeText)) {
            Triple(null, null, postcodeText)
        } else {
            Triple(postcodeText, null, null)
        }

        return RestCustomerAddress(
            fullName = fullName.text.value,
            addressPostcode = postcode,
            addressSuburb = suburb,
            addressState = state,
            addressCountry = addressCountry,
            companyName = businessName.orEmpty(),
            phone = phoneNumber.text.value,
            address = addressLine1.text.value,
            address2 = addressLine2.text.value
        )
    }

    /**
     * The display string is computed once at construction and is the value compared against the
     * postcode field text.
     */
    private data class AppliedAddress(val address: RestCustomerAddress) {
        val formattedSuburbDisplay: String = AddressFormatter.suburbStateAndPostcode(address)
    }
}
