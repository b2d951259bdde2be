/*
 * Shows suburb suggestions in a dropdown from a replaceable suggestions list rather than
 * ArrayAdapter's storage. Each row is one text line built from a string resource filled with name,
 * state and postcode.
 */
package com.melnolor.orderhistory.changeaddress.addaddress.addressview

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import com.melnolor.common.utils.ResourceStringProvider
import com.norvotec.refactormodel.RefactorSuburbSuggestion

internal class SuburbSuggestionAdapter(
    context: Context,
) : ArrayAdapter<RefactorSuburbSuggestion>(context, android.R.layout.select_dialog_item) {

    private val layoutId = android.R.layout.select_dialog_item

    /**
     * Resolves the row's format string with its arguments in getView.
     */
    private val formatter = ResourceStringProvider(context)

    var suggestions: List<RefactorSuburbSuggestion> = ArrayList()

    override fun getCount(): Int = suggestions.size

    override fun getItem(position: Int): RefactorSuburbSuggestion = suggestions[position]

    override fun getView(
        position: Int,
        convertView: View?,
        parent: ViewGroup,
    ): View {
        // An existing convertView is used as is, and otherwise the row layout is inflated
        // unattached.
        val dropdownItem = convertView ?: LayoutInflater.from(context).inflate(layoutId,
            parent, false)

        val subtitle = dropdownItem.findViewById<TextView>(android.R.id.text1)
        subtitle.textSize = 14.0f
        val suggestion = suggestions[position]
        // A missing name, state or postcode becomes an empty string, so the format always gets
        // three arguments.
        val formatted = formatter.getString(
            2132018008,
            suggestion.name ?: "",
            suggestion.state ?: "",
            suggestion.postcode ?: ""
        )

        // The row text changes only when the formatted result is not blank.
        if (formatted.isNotBlank()) subtitle.text = formatted

        return dropdownItem
    }
}
