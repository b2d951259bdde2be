/*
 * Builds an editable postal address form whose fields all feed one RestCustomerAddress held in
 * `address`. Every text watcher, checkbox listener and dropdown listener replaces that value with
 * a modified copy. Line one autocompletes through PlaceAutocompletionAdapter, and a pick resolves
 * suburb, postcode and state through PlaceSuggestionModel. The suburb field instead queries
 * AddressRepository as the user types and fills SuburbAutocompletionAdapter. Listeners are wired
 * once during construction, so setAddress and all later edits pass through them, and callers read
 * the result with updatedAddress or parametersToUpdate.
 */
package com.melnolor.orderhistory.change_address.add_address.address_view

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.EditText
import android.widget.LinearLayout
import androidx.activity.ComponentActivity
import androidx.lifecycle.lifecycleScope
import com.google.android.libraries.places.api.Places
import com.google.android.libraries.places.api.net.PlacesClient
import com.melnolor.common.errors.ApiException
import com.melnolor.common.errors.Errors
import com.melnolor.databinding.ViewAutocompleteAddressBinding
import com.norvotec.refactormodel.RestCustomerAddress
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Extension to EditText similar to what addTextChangedListener does in Java but
 * providing simplified interface, with usable and obvious fields.
 */
private fun EditText.onTextChanged(onChanged: (String, Int) -> Unit) {
    // Wraps a TextWatcher so callers get the whole new text and the count of characters just
    // inserted; the before and after callbacks do nothing, and every caller here ignores the
    // count.
    addTextChangedListener(object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = onChanged(s.toString(), count)
        override fun afterTextChanged(s: Editable?) = Unit
    })
}

class AutocompleteAddressView : LinearLayout {

    internal lateinit var binding: ViewAutocompleteAddressBinding
    private lateinit var placeClient: PlacesClient
    /**
     * Invoked only after a place or suburb is picked from a dropdown and the new location is
     * shown; typing alone never calls it.
     */
    var didUpdateAddress: (() -> Unit)? = null

    /**
     * Starts empty and is never mutated in place; each change assigns a copy.
     */
    internal var address: RestCustomerAddress = RestCustomerAddress()

    constructor(context: Context) : super(context) { this.initView(context) }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) { this.initView(context) }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        this.initView(context)
    }

    private fun initView(context: Context) {
        // The binding and places client must exist before setObservers, which reads both.
        binding = ViewAutocompleteAddressBinding.inflate(LayoutInflater.from(context), this, true)
        placeClient = Places.createClient(context)
        setObservers()
    }

    /**
     * With isAddressFixed, every text field and its layout is disabled and the business checkbox
     * hidden, but the listeners set up in setObservers stay attached.
     */
    fun setAddress(address: RestCustomerAddress, isAddressFixed: Boolean) {
        this.address = address
        this.displayAddress(address)

        if (isAddressFixed) {
            binding.tvAddressLine1.isEnabled = false
            binding.tvAddressLine1Til.isEnabled = false
            binding.tvAddressLine2.isEnabled = false
            binding.tvAddressLine2Til.isEnabled = false
            binding.tvSuburbPostcode.isEnabled = false
            binding.tvSuburbPostcodeTil.isEnabled = false
            binding.tvBusinessName.isEnabled = false
            binding.tvBusinessNameTil.isEnabled = false
            binding.checkBusinessAddress.visibility = GONE

            // Reads the field after displayAddress has filled it, so line two is hidden only when
            // the fixed address has no second line.
            if (binding.tvAddressLine2.text.isNullOrEmpty()) {
                binding.tvAddressLine2Til.visibility = GONE
            }
        }
    }

    /**
     * Each setText fires the watchers from setObservers, so the shown values are copied back into
     * address; a null address2, for example, is shown as empty text and comes back as "". The
     * business name is set before the checkbox, so if the checked state changes, its listener
     * trims and stores the new name rather than the old one.
     */
    private fun displayAddress(address: RestCustomerAddress) {
        binding.tvAddressLine1.setText(address.address)
        binding.tvAddressLine2.setText(address.address2)
        binding.tvBusinessName.setText(address.companyName)
        binding.tvSuburbPostcode.setText(address.formatLocation())

        if (address.companyName.isNullOrEmpty()) {
            binding.checkBusinessAddress.isChecked = false
            binding.tvBusinessNameTil.visibility = GONE
        } else {
            binding.checkBusinessAddress.isChecked = true
            binding.tvBusinessNameTil.visibility = VISIBLE
        }
    }

    private fun setObservers() {
        // Unchecking sets companyName to "" and hides the name field; checking again restores the
        // trimmed text still left in that field.
        binding.checkBusinessAddress.setOnCheckedChangeListener { _, checked ->
            if (checked) {
                binding.tvBusinessNameTil.visibility = VISIBLE
            } else {
                binding.tvBusinessNameTil.visibility = GONE
            }
            val companyName = if (checked) { binding.tvBusinessName.text.toString().trim() } else ""
            address = address.copy(companyName = companyName)
        }

        // Stores the raw, untrimmed text on each keystroke.
        binding.tvBusinessName.onTextChanged { companyName, _ ->
            address = address.copy(companyName = companyName)
        }

        val placesAdapter = PlaceAutocompletionAdapter(
            context,
            android.R.layout.select_dialog_item,
            placeClient
        )
        // Launched in the activity's lifecycle scope because getSuburb suspends, so the context
        // must be a ComponentActivity. If getSuburb returns null the coroutine ends, and address
        // keeps only the line-one text the watcher copied from the selected row.
        binding.tvAddressLine1.setOnItemClickListener { _, _, position, _ ->
            (context as ComponentActivity).lifecycleScope.launch {
                val googleAddress = placesAdapter.getItem(position)
                val placeSuggestionModel = PlaceSuggestionModel(placeClient)
                val suburb = placeSuggestionModel.getSuburb(googleAddress.placeId) ?: return@launch

                // A picked place replaces the location and drops the id and second line; the
                // company name stays.
                address = address.copy(
                    addressId = null,
                    addressPostcode = suburb.postCode,
                    addressSuburb = suburb.suburb,
                    addressState = suburb.stateCode,
                    addressCountry = "Australia",
                    address = googleAddress.shortName,
                    address2 = ""
                )
                // Redisplaying puts shortName in line one and empties line two before listeners
                // are notified.
                displayAddress(address)
                didUpdateAddress?.invoke()
                binding.tvAddressLine1.clearFocus()
            }
        }
        binding.tvAddressLine1.setAdapter(placesAdapter)

        // The lambda parameter shadows the address property, hence `this.address`.
        binding.tvAddressLine1.onTextChanged { address, _ ->
            this.address = this.address.copy(address = address)
        }

        binding.tvAddressLine2.onTextChanged { address2, _ ->
            this.address = this.address.copy(address2 = address2)
        }

        val suburbAdapter = SuburbAutocompletionAdapter(
            context,
            android.R.layout.select_dialog_item
        )
        // A suburb pick changes only addressId and the location fields; both address lines and
        // companyName stay.
        binding.tvSuburbPostcode.setOnItemClickListener { _, _, position, _ ->
            val suburbModel = suburbAdapter.getItem(position)
            address = address.copy(
                addressId = null,
                addressPostcode = suburbModel.postcode,
                addressSuburb = suburbModel.name,
                addressState = suburbModel.state,
                addressCountry = "Australia"
            )
            // Writes the formatted location into this field; the watcher below skips text equal to
            // formatLocation, so no new lookup follows.
            this.displayAddress(this.address)
            binding.tvSuburbPostcode.clearFocus()
            didUpdateAddress?.invoke()
        }

        // Local to setObservers but captured by the watcher, it holds the one in-flight lookup so
        // each keystroke cancels the previous request before starting another.
        var suburbLookupJob: Job? = null
        binding.tvSuburbPostcode.onTextChanged { keyword, _ ->
            suburbLookupJob?.cancel()
            // Empty text starts no request, and text equal to the current location is what
            // displayAddress wrote rather than user typing.
            if (keyword != address.formatLocation() && keyword.isNotEmpty()) {
                suburbLookupJob = (context as ComponentActivity).lifecycleScope.launch {
                    try {
                        val suburbs = AddressRepository().lookupSuburbs(keyword)
                        suburbAdapter.updateResults(suburbs)
                    } catch (exception: ApiException) {
                        // When lookupSuburbs throws, updateResults is not called for that keyword;
                        // the error is shown and recorded instead.
                        Errors.showAndRecordApiException(exception, exception.displayText(context))
                    }
                }
            }
        }
        binding.tvSuburbPostcode.setAdapter(suburbAdapter)
    }

    fun validateInput(): Boolean {
        binding.tvSuburbPostcode.clearFocus()
        binding.tvAddressLine1.clearFocus()
        binding.tvAddressLine2.clearFocus()
        binding.tvBusinessName.clearFocus()

        // Run every check so that all field errors are shown at once
        val isAddressLine1Valid = this.validateAddressLine1()
        val isSuburbPostcodeValid = this.validateSuburbPostcode()
        val isBusinessNameValid = this.validateBusinessName()

        return isAddressLine1Valid && isSuburbPostcodeValid && isBusinessNameValid
    }

    private fun validateAddressLine1(): Boolean {
        val text = binding.tvAddressLine1.text.toString().trim()
        val isValid = text.isNotEmpty()
        if (isValid) {
            binding.tvAddressLine1.error = null
        } else {
            binding.tvAddressLine1.error = "This field is required"
        }
        return isValid
    }

    private fun validateSuburbPostcode(): Boolean {
        // Checks the location held in address, not the field's text: typing never changes the
        // suburb, postcode or state fields, which only setAddress or a dropdown pick set.
        val isValid = address.formatLocation().isNotEmpty()
        if (isValid) {
            binding.tvSuburbPostcode.error = null
        } else {
            binding.tvSuburbPostcode.error = "Please select a suburb from the dropdown list"
        }
        return isValid
    }

    private fun validateBusinessName(): Boolean {
        // An unticked box always passes; a ticked one needs a non-empty companyName.
        val isValid = if (binding.checkBusinessAddress.isChecked) {
            if (binding.checkBusinessAddress.isChecked) {
                !address.companyName.isNullOrEmpty()
            } else {
                false
            }
        } else {
            true
        }

        if (isValid) {
            binding.tvBusinessName.error = null
        } else {
            binding.tvBusinessName.error = "This field is required"
        }
        return isValid
    }

    /**
     * Returns the live state, including edits that have not been validated.
     */
    fun updatedAddress(): RestCustomerAddress {
        return this.address
    }

    /**
     * Flattens the current address with toFieldMap; no validation runs here.
     */
    fun parametersToUpdate(): Map<String, String?> {
        return this.updatedAddress().toFieldMap()
    }
}
