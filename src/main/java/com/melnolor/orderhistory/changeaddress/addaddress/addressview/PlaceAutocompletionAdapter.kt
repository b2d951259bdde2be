/*
 * Feeds place suggestions to a dropdown from its own suggestions list, which
 * AddressAutocompleteFilter replaces after each query. Count, items and rows all read that list,
 * not ArrayAdapter's storage.
 */
package com.melnolor.orderhistory.changeaddress.addaddress.addressview

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Filter
import android.widget.TextView
import com.google.android.libraries.places.api.net.PlacesClient

internal class PlaceAutocompletionAdapter(
    context: Context,
    val client: PlacesClient,
) : ArrayAdapter<GoogleAddress>(
    context,
    android.R.layout.select_dialog_item
) {

    var suggestions: List<GoogleAddress> = emptyList()

    private val itemLayout = android.R.layout.select_dialog_item

    override fun getCount(): Int = suggestions.size

    override fun getItem(position: Int): GoogleAddress = suggestions[position]

    override fun getView(
        position: Int,
        convertView: View?,
        parent: ViewGroup,
    ): View {
        // A recycled row is reused, and otherwise a new one is inflated without being attached to
        // parent.
        val viewGroup = convertView ?: LayoutInflater.from(context).inflate(
            itemLayout, parent,
            false
        )
        val itemView = viewGroup.findViewById<View>(android.R.id.text1) as TextView
        itemView.textSize = 14.0f
        // The trailing ", Australia" is removed, the same trim the filter applies to the chosen
        // text.
        itemView.text = suggestions[position].fullName.removeSuffix(
            ", Australia"
        )
        return viewGroup
    }

    /**
     * Each call returns a new filter bound to this adapter.
     */
    override fun getFilter(): Filter = AddressAutocompleteFilter(this)
}
