/*
 * Supplies GoogleAddress suggestions to the line-one AutoCompleteTextView. Its filter calls
 * PlaceSuggestionModel.getPlaces for the typed prefix, and publishResults swaps in the list that
 * getItem, getCount and getView read. Both the dropdown rows and the text placed in the field
 * after a pick drop a trailing ", Australia".
 */
package com.melnolor.orderhistory.change_address.add_address.address_view

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Filter
import android.widget.TextView
import com.google.android.libraries.places.api.net.PlacesClient
import com.melnolor.common.errors.ApiException
import com.melnolor.common.errors.Errors
import kotlinx.coroutines.runBlocking

class PlaceAutocompletionAdapter(
    context: Context,
    resourceId: Int,
    client: PlacesClient
) : ArrayAdapter<GoogleAddress>(context, resourceId) {

    /**
     * Replaced only by publishResults with a non-empty list; the base ArrayAdapter's own storage
     * is never filled.
     */
    private var suggestions = listOf<GoogleAddress>()
    val layout: Int = resourceId
    val placeClient: PlacesClient = client

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        // Reuse the view if it's available, otherwise inflate a new one
        val view = convertView ?: LayoutInflater.from(context).inflate(layout, parent, false)
        // Requires the layout to contain android.R.id.text1, as
        // android.R.layout.select_dialog_item does; the 14F size is in scaled pixels.
        val textView = view.findViewById<TextView>(android.R.id.text1)
        textView.apply {
            textSize = 14F
            getItem(position).fullName.removeSuffix(", Australia").let { text = it }
        }
        return view
    }

    override fun getItem(position: Int): GoogleAddress {
        return suggestions[position]
    }

    override fun getCount(): Int {
        return suggestions.size
    }

    override fun getFilter(): Filter {
        return object : Filter() {
            override fun performFiltering(prefix: CharSequence): FilterResults {
                // Filter calls performFiltering on a worker thread, so runBlocking waits there for
                // getPlaces without holding the UI thread. An ApiException is shown and recorded
                // and yields zero results.
                return runBlocking {
                    val results = FilterResults()
                    var list = listOf<GoogleAddress>()
                    try {
                        list = PlaceSuggestionModel(placeClient).getPlaces(prefix.toString())
                    } catch (apiException: ApiException) {
                        Errors.showAndRecordApiException(
                            apiException,
                            apiException.displayText(context)
                        )
                    }
                    results.values = list
                    results.count = list.size
                    results
                }
            }

            /**
             * Gives the text the view puts in the field when a row is picked: "X, Australia"
             * becomes "X", and a name without that exact suffix is kept whole.
             */
            override fun convertResultToString(resultValue: Any?): CharSequence {
                resultValue as GoogleAddress
                return resultValue.fullName.removeSuffix(", Australia")
            }

            override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
                // Zero or missing results keep the previous suggestions and only invalidate the
                // adapter, which hides the dropdown.
                if (results != null && results.count > 0) {
                    // Cast results to the adapter's data type
                    val resultsList = results.values as List<GoogleAddress>
                    // Update the adapter's data
                    suggestions = resultsList
                    // Notify the adapter so the AutoCompleteTextView updates
                    notifyDataSetChanged()
                } else {
                    //  If there are no results, invalidate the adapter's data
                    //  to hide the dropdown list
                    notifyDataSetInvalidated()
                }
            }
        }
    }
}
