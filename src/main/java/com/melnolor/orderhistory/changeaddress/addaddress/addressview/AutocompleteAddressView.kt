package com.melnolor.orderhistory.changeaddress.addaddress.addressview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import android.widget.LinearLayout
import androidx.activity.ComponentActivity
import androidx.core.view.isVisible
import androidx.core.widget.doAfterTextChanged
import androidx.lifecycle.lifecycleScope
import payments.AlertDialogEvent
import com.google.android.libraries.places.api.Places
import com.google.android.libraries.places.api.net.PlacesClient
import com.google.android.material.checkbox.MaterialCheckBox
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.melnolor.common.errors.ApiException
import com.melnolor.common.errors.ApiExceptionHandler
import com.melnolor.utils.ViewUtils
import com.norvotec.refactormodel.RestCustomerAddress
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.koin.android.ext.android.get

class AutocompleteAddressView(
    context: Context,
    attrs: AttributeSet?
) : LinearLayout(context, attrs) {
    /**
     * Built once in init from the inflated children.
     */
    internal lateinit var binding: AlertDialogEvent
    private lateinit var placeClient: PlacesClient
    var address = RestCustomerAddress()
        private set
    var didUpdateAddress: (() -> Unit)? = null
    /**
     * The suburb lookup still running, kept so the next keystroke can cancel it and only the
     * newest keyword fills the adapter.
     */
    private var suburbLookupJob: Job? = null

    init {
        // The layout is inflated with this as parent for its layout params but is not attached, so
        // the inflated root comes back and is added as the single child.
        LayoutInflater.from(context).inflate(R.layout.alert_d_miss, this, false).also { inflatedView ->
            addView(inflatedView)

            val checkBoxBusiness = inflatedView.findView<MaterialCheckBox>(R.id.m_theme_badge)
            // The result is discarded; the only effect is that init throws if this view is absent.
            inflatedView.findView<LinearLayout>(R.id.no)
            binding = AlertDialogEvent(
                checkBoxBusiness,
                inflatedView.findView<AutoCompleteTextView>(R.id.nav_signin),
                inflatedView.findView<TextInputLayout>(R.id.nav_view),
                inflatedView.findView<TextInputEditText>(R.id.nativeScreens),
                inflatedView.findView<TextInputLayout>(R.id.nav_settings),
                inflatedView.findView<TextInputEditText>(R.id.none),
                inflatedView.findView<TextInputLayout>(R.id.nav_feedback),
                inflatedView.findView<AutoCompleteTextView>(R.id.nav_host_fragment),
                inflatedView.findView<TextInputLayout>(R.id.nav_suburb)
            )

            placeClient = Places.createClient(context)

            // Unchecking clears companyName but leaves the typed text in place, so checking again
            // restores it from the field.
            binding.checkBox.setOnCheckedChangeListener { _, isChecked ->
                binding.businessNameLayout.isVisible = isChecked

                val companyName = if (isChecked) {
                    binding.businessName.text.toString().trim()
                } else {
                    ""
                }
                address = address.copy(companyName = companyName)
            }

            // bindAddress calls setText, so this listener also runs on binding and replaces
            // companyName with the trimmed field text, for example " Acme " becomes "Acme".
            binding.businessName.doAfterTextChanged { editable ->
                address = address.copy(companyName = editable.toString().trim())
            }

            // Compose Address
            val addressLine1Adapter = PlaceAutocompletionAdapter(context, placeClient)
            // If no activity is found, the tap is ignored and the address is not changed.
            binding.addressLine1.also { addressLine1TextView ->
                addressLine1TextView.onItemClickListener = AdapterView.OnItemClickListener { _, _, position, _ ->
                    findActivity()?.also { activity ->
                        activity.lifecycleScope.launch {
                            selectGoogleAddress(
                                addressLine1Adapter,
                                position
                            )
                        }
                    }
                }
                addressLine1TextView.setAdapter(addressLine1Adapter)
                addressLine1TextView.doAfterTextChanged { editable ->
                    address = address.copy(address = editable.toString().trim())
                }
            }

            binding.addressLine2.doAfterTextChanged { editable ->
                address = address.copy(address2 = editable.toString().trim())
            }

            // Suburb Postcode
            val suburbPostcodeAdapter = SuburbSuggestionAdapter(context)
            // Only picking a suggestion fills postcode, suburb and state, and the country is
            // fixed; typed suburb text is never parsed into the address.
            binding.suburbPostcode.also { suburb ->
                suburb.onItemClickListener = AdapterView.OnItemClickListener { _, _, position, _ ->
                    val selectedSuggestion = suburbPostcodeAdapter.suggestions[position]
                    address = address.copy(
                        addressPostcode = selectedSuggestion.postCode,
                        addressSuburb = selectedSuggestion.suburb,
                        addressState = selectedSuggestion.stateCode,
                        addressCountry = "Australia"
                    )
                }
                // Every change, including one to empty text, queries with the untrimmed text;
                // setText in bindAddress starts a lookup too.
                suburb.doAfterTextChanged { editable ->
                    val keyword = editable.toString()
                    findActivity()?.also { activity ->
                        suburbLookupJob?.cancel()
                        suburbLookupJob = activity.lifecycleScope.launch {
                            suggestSuburbs(activity, keyword, suburbPostcodeAdapter)
                        }
                    }
                }
                suburb.setAdapter(suburbPostcodeAdapter)
            }
        }
    }

    /**
     * Because setText fires the listeners above, address, address2 and companyName end up holding
     * trimmed field text, and a null companyName becomes an empty string.
     */
    fun bindAddress(address: RestCustomerAddress) {
        this.address = address
        binding.addressLine1.setText(address.address)
        binding.addressLine2.setText(address.address2)
        address.companyName.also { companyName ->
            binding.businessName.setText(companyName)
            binding.suburbPostcode.setText(address.formatLocation())

            // Setting isChecked also fires its listener, which recomputes companyName from the
            // business name text.
            if (!companyName.isNullOrEmpty()) {
                binding.checkBox.isChecked = true
                binding.businessNameLayout.visibility = VISIBLE
            } else {
                binding.checkBox.isChecked = false
                binding.businessNameLayout.visibility = GONE
            }
        }
    }

    /**
     * Query the place details from the place id
     * - Assign the result to address
     * - Update the content to the user
     */
    private suspend fun selectGoogleAddress(
        address1Adapter: ArrayAdapter<GoogleAddress>,
        pos: Int
    ) {
        // The position comes from the autocomplete click, so it indexes the same adapter's current
        // items.
        val selectedGoogleAddress = address1Adapter.getItem(pos) as GoogleAddress
        val model = PlaceSuggestionModel(placeClient)
        // A null result leaves the address and form unchanged and skips didUpdateAddress.
        model.getSuburb(selectedGoogleAddress.placeId)?.also { suburb ->
            val shortName = selectedGoogleAddress.shortName
            // Fields not passed keep their earlier values, and address2 is cleared.
            this.address = this.address.copy(
                addressId = null,
                addressSuburb = suburb.suburb,
                addressPostcode = suburb.postCode,
                addressState = suburb.stateCode,
                addressCountry = "Australia",
                address = shortName,
                address2 = ""
            )

            // Rebinding writes the new values into the fields and starts a lookup for the new
            // suburb text.
            this.bindAddress(address)
            didUpdateAddress?.invoke()
            binding.addressLine1.clearFocus()
        }
    }

    /**
     * Suggest surburbs matching the keywords
     */
    private suspend fun suggestSuburbs(
        activity: ComponentActivity,
        keywords: String,
        suburbPostcodeAdapter: SuburbSuggestionAdapter
    ) {
        try {
            // The repository is resolved through Koin from the activity on every lookup.
            val repo = activity.get<AddressRepository>()
            val suggestions = repo.lookupSuburbs(keywords)
            suburbPostcodeAdapter.suggestions = suggestions
            suburbPostcodeAdapter.notifyDataSetChanged()
        } catch (throwable: ApiException) {
            ApiExceptionHandler.handle(throwable, throwable.displayText(context))
        }
    }

    // Looks up a required child view and fails with its resource name when it is missing
    @Suppress("UNCHECKED_CAST")
    private fun <T : View> View.findView(id: Int): T =
        ViewUtils.findChildViewById(this, id) as T?
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))
}
