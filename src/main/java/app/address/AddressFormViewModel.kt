/*
 * Holds one address form: a TextFieldState per field, seeded from initialAddress, plus suggestion
 * states for the address line and suburb whose callbacks call back into this object.
 * appliedAddress keeps the structured suburb, state and postcode behind the suburb text.
 * fillFields and a chosen suburb suggestion set it together with that text, and buildAddress
 * reuses it only while the text still equals its summary. sequence lists the required fields in
 * order, and subclasses supply onLocationSelected.
 */
package app.address

import android.text.TextUtils
import app.validation.ChainedFunction
import app.validation.DefaultValidator
import app.validation.StringTransforms
import app.validation.StringTransforms.requiredValidator
import app.validation.StringValidator
import com.melnolor.checkout.SequenceProvider
import com.melnolor.common.utils.CommonMarker
import com.melnolor.input.InputSuggestionRepository
import com.melnolor.input.InputSuggestionState
import com.melnolor.input.MutableInputSuggestionState
import com.melnolor.input.SuspendTextResolver
import com.melnolor.input.TextFieldState
import com.melnolor.location.AddressSuggestion
import com.norvotec.refactormodel.RefactorSuburbSuggestion
import com.norvotec.refactormodel.RestCustomerAddress
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * Owns the editable form state for an address and assembles it back into a
 * [RestCustomerAddress].
 */
abstract class AddressFormViewModel(
    resolver: CommonMarker,
    val viewModelScope: CoroutineScope,
    addressInputSuggestionRepository: SuspendTextResolver,
    suburbInputSuggestionRepository: SuspendTextResolver,
    val needsEmail: StateFlow<Boolean>,
    initialEmail: String?,
    initialAddress: RestCustomerAddress?,
    val showSignIn: StateFlow<Boolean>,
    val onSignInClick: () -> Unit,
    val addressCountry: String,
) : SequenceProvider {
    /**
     * Seeding must stay in step with fillFields and buildAddress.
     */
    val emailField = TextFieldState(
        standardValidator = ChainedFunction(requiredValidator(2132017447, resolver), StringValidator(2, resolver)).typed(),
        transform = StringTransforms.TRUNCATE_AT_SPACE.typed(),
        initialValue = initialEmail.orEmpty(),
    )
    val fullNameField = TextFieldState(
        standardValidator = requiredValidator(2132017559, resolver).typed(),
        initialValue = initialAddress?.fullName.orEmpty(),
    )
    val phoneField = TextFieldState(
        standardValidator = ChainedFunction(requiredValidator(2132017884, resolver), StringValidator(1, resolver)).typed(),
        initialValue = initialAddress?.phone.orEmpty(),
    )
    val addressLine = TextFieldState(
        standardValidator = ChainedFunction(requiredValidator(2132018005, resolver), StringValidator(0, resolver)).typed(),
        onFocusLostValidator = StringValidator(0, resolver),
        initialValue = initialAddress?.address.orEmpty(),
    )
    val addressLine2 = TextFieldState(
        standardValidator = DefaultValidator(2).typed(),
        initialValue = initialAddress?.address2.orEmpty(),
    )
    /**
     * Seeded with the same summary that appliedAddress produces, so an untouched suburb field
     * makes buildAddress reuse the stored suburb, state and postcode.
     */
    val suburbField = TextFieldState(
        standardValidator = requiredValidator(2132017895, resolver).typed(),
        initialValue = initialAddress?.let { AppliedAddress(it).summary }.orEmpty(),
    )
    /**
     * buildAddress sends companyNameField only while this is true. Otherwise companyName is empty.
     */
    val hasCompanyName = MutableStateFlow(!initialAddress?.companyName.isNullOrBlank())
    /**
     * Built without a validator argument and left out of sequence.
     */
    val companyNameField = TextFieldState(initialValue = initialAddress?.companyName.orEmpty())

    /**
     * Kinds 0 and 1 pair the address-line text with the address callbacks; the callbacks hold this
     * form and read its state only when they are invoked.
     */
    val addressSuggestions: InputSuggestionState<AddressSuggestion> = MutableInputSuggestionState(
        addressInputSuggestionRepository.typed(),
        viewModelScope,
        addressLine.text,
        AddressFieldCallbacks(this, 0).typed(),
        AddressFieldCallbacks(this, 1).typed(),
    )

    /**
     * Kinds 2 and 3 do the same for the suburb text; kind 3 replaces appliedAddress and the suburb
     * text when a suggestion is chosen.
     */
    val suburbSuggestions: InputSuggestionState<RefactorSuburbSuggestion> = MutableInputSuggestionState(
        suburbInputSuggestionRepository.typed(),
        viewModelScope,
        suburbField.text,
        AddressFieldCallbacks(this, 2).typed(),
        AddressFieldCallbacks(this, 3).typed(),
    )

    /**
     * Declared after the suggestion states, so it is assigned only once their initializers have
     * run; later replaced by fillFields and the kind-3 callback.
     */
    var appliedAddress = initialAddress?.let { AppliedAddress(it) }

    override fun sequence() = listOf(
        emailField.takeIf { needsEmail.value },
        fullNameField, phoneField, addressLine, suburbField,
    ).asSequence().filterNotNull()

    /** Handles a selected location suggestion. */
    abstract fun onLocationSelected(suggestion: AddressSuggestion)

    /** Populates the form fields from the given address. */
    fun fillFields(address: RestCustomerAddress) {
        // Wrapping first gives the summary that is both written to the suburb field and stored, so
        // the two match afterwards.
        val applied = AppliedAddress(address)
        // Null or blank values leave the current text in place, but hasCompanyName and the suburb
        // text are always replaced.
        address.fullName?.takeIf(String::isNotBlank)?.let { fullNameField.text.value = it }
        address.phone?.takeIf(String::isNotBlank)?.let { phoneField.text.value = it }
        address.address?.takeIf(String::isNotBlank)?.let { addressLine.text.value = it }
        address.address2?.takeIf(String::isNotBlank)?.let { addressLine2.text.value = it }
        address.companyName?.takeIf(String::isNotBlank)?.let { companyNameField.text.value = it }
        hasCompanyName.value = !address.companyName.isNullOrBlank()
        suburbField.text.value = applied.summary
        // Set last, after the suburb text, so the next buildAddress sees matching text and
        // summary.
        appliedAddress = applied
    }

    /** Assembles the current field values into a [RestCustomerAddress]. */
    fun buildAddress(): RestCustomerAddress {
        // A company name left in its field while the box is off is not sent; null turns into an
        // empty string below.
        val companyName = if (hasCompanyName.value) companyNameField.text.value else null
        var postcode: String?; var suburb: String?; var state: String?
        suburbField.text.value.let { input ->
            if (input == appliedAddress?.summary) {
                val address = appliedAddress!!.address
                suburb = address.addressSuburb
                state = address.addressState
                postcode = address.addressPostcode
            } else if (TextUtils.isDigitsOnly(input)) {
                postcode = input; suburb = null; state = null
            } else { suburb = input; postcode = null; state = null }
        }
        return RestCustomerAddress(
            companyName = companyName.orEmpty(),
            addressSuburb = suburb,
            addressState = state,
            addressPostcode = postcode,
            address = addressLine.text.value,
            address2 = addressLine2.text.value,
            addressCountry = addressCountry,
            fullName = fullNameField.text.value,
            phone = phoneField.text.value,
        )
    }
}

/** The untyped dispatch lambdas of this form under the function type their use site expects. */
@Suppress("UNCHECKED_CAST")
private fun <F> Function1<*, *>.typed(): F = this as F

/** Suggestions from a resolver whose suspend call returns them untyped. */
@Suppress("UNCHECKED_CAST")
private fun <T> SuspendTextResolver.typed() = object : InputSuggestionRepository<T> {
    // The cast checks only that the result is a List; element types are checked when the elements
    // are read.
    override suspend fun fetchSuggestions(query: String): List<T> =
        resolve(query) as List<T>
}
