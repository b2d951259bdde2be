/*
 * Handles a tap on a dropdown row from either suggestion adapter. A place row is passed to
 * setObservers3 in a coroutine. A suburb row writes postcode, suburb and state into the view's
 * address, redraws the view, drops input focus and fires didUpdateAddress.
 */
package com.melnolor.orderhistory.changeaddress.addaddress.addressview

import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.activity.ComponentActivity
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

internal class AddressItemClickListener : AdapterView.OnItemClickListener {

    private val view: AutocompleteAddressView
    private val adapter: ArrayAdapter<*>

    /**
     * The two constructors limit the adapter to the two types that onItemClick checks.
     */
    constructor(view: AutocompleteAddressView, adapter: PlaceAutocompletionAdapter) {
        this.view = view
        this.adapter = adapter
    }

    constructor(view: AutocompleteAddressView, adapter: SuburbSuggestionAdapter) {
        this.view = view
        this.adapter = adapter
    }

    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        when (adapter) {
            is PlaceAutocompletionAdapter -> (this.view.context as ComponentActivity).lifecycleScope.launch {
                setObservers3(adapter, position, this@AddressItemClickListener.view)
            }

            is SuburbSuggestionAdapter -> {
                val suggestion = adapter.suggestions[position]
                // The id is cleared and the country is set to Australia, and the address is
                // written before bindAddress reads it back.
                this.view.address = this.view.address.copy(
                    id = null,
                    postcode = suggestion.postcode,
                    suburb = suggestion.name,
                    state = suggestion.state,
                    country = "Australia",
                )
                this@AddressItemClickListener.view.bindAddress(this.view.address)
                this@AddressItemClickListener.view.binding.addressInput.clearFocus()
                this@AddressItemClickListener.view.didUpdateAddress?.invoke()
            }
        }
    }
}
