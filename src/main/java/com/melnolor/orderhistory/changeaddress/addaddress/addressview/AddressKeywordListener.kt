/*
 * Starts a suburb lookup through setObservers7 in the activity's lifecycleScope when the typed
 * keyword changes.
 */
package com.melnolor.orderhistory.changeaddress.addaddress.addressview

import androidx.activity.ComponentActivity
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

internal class AddressKeywordListener(
    private val view: AutocompleteAddressView,
    private val adapter: SuburbSuggestionAdapter,
) : (String, Int) -> Unit {

    override operator fun invoke(keyword: String, index: Int) {
        // Empty text, or text equal to the address's formatted location, starts no lookup, and
        // index is unused.
        if (keyword != this.view.address.formatLocation() && keyword.isNotEmpty()) {
            (this.view.context as ComponentActivity).lifecycleScope.launch {
                setObservers7(this@AddressKeywordListener.view.context, keyword, adapter, view)
            }
        }
    }
}
