/*
 * Serves suburb suggestions to an autocomplete list from a private list, not from ArrayAdapter's
 * own storage. updateResults swaps that list in, and getView shows each item as name, state and
 * postcode.
 */
package com.melnolor.orderhistory.change_address.add_address.address_view

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import com.norvotec.refactormodel.RefactorSuburbSuggestion

class SuburbAutocompletionAdapter(context: Context, resourceId: Int) :
    ArrayAdapter<RefactorSuburbSuggestion>(context, resourceId) {

    val layout: Int = resourceId

    private var suggestions: List<RefactorSuburbSuggestion> = ArrayList()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        // The layout must contain a TextView with the id android.R.id.text1.
        val view = convertView ?: LayoutInflater.from(context).inflate(layout, parent, false)
        view.findViewById<TextView>(android.R.id.text1).apply {
            textSize = 14f
            getItem(position)?.let {
                text = it.name + " " + it.state + " " + it.postcode
            }
        }
        return view
    }

    /**
     * getItem and getCount read the private list, so items added through ArrayAdapter's add
     * methods are never shown.
     */
    override fun getItem(position: Int) = suggestions[position]

    override fun getCount() = suggestions.size

    fun updateResults(results: List<RefactorSuburbSuggestion>) {
        // The given list is kept as is, not copied.
        this.suggestions = results
        notifyDataSetChanged()
    }


}
