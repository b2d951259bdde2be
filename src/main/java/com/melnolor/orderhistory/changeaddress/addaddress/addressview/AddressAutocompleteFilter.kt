/*
 * Turns typed text into place suggestions for PlaceAutocompletionAdapter. performFiltering gathers
 * GoogleAddress results, publishResults hands them to the adapter and refreshes it, and
 * convertResultToString gives the text for a chosen row.
 */
package com.melnolor.orderhistory.changeaddress.addaddress.addressview

import android.widget.Filter
import kotlinx.coroutines.runBlocking

internal class AddressAutocompleteFilter(
    private val adapter: PlaceAutocompletionAdapter,
) : Filter() {

    /**
     * runBlocking holds this call until performFilteringResults returns, so the list exists before
     * FilterResults is built.
     */
    override fun performFiltering(charSequence: CharSequence): FilterResults? = runBlocking {
        val results = performFilteringResults(
            adapter,
            charSequence
        )
        FilterResults().apply {
            values = results
            count = results.size
        }
    }

    override fun convertResultToString(resultValue: Any?): CharSequence =
        (resultValue as GoogleAddress).fullName.removeSuffix(
            ", Australia"
        )

    override fun publishResults(charSequence: CharSequence?, filterResults: FilterResults?) {
        // Empty or null results leave the previous suggestions in place and only invalidate the
        // list.
        if (filterResults != null && filterResults.count > 0) {
            adapter.suggestions = filterResults.values as List<GoogleAddress>
            adapter.notifyDataSetChanged()

        } else adapter.notifyDataSetInvalidated()
    }
}
