/*
 * Renders cart warranty options as list rows, each with a radio button, a term label and a price.
 * The row whose id equals lastSelectedId is checked. The adapter reads straight from the list it
 * was given, so the row count follows that list's current size and is zero when the list is null.
 * Each row keeps its child views in a holder stored in the view tag, so recycled rows skip the
 * findViewById lookups.
 */
package com.melnolor.warranty

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.RadioButton
import android.widget.TextView
import com.melnolor.R
import com.norvotec.CurrencyFormatter
import com.norvotec.refactormodel.RestCartWarranty

class ExtendedWarrantyAdapter(
    private val context: Context,
    private val cartWarrantyArrayList: ArrayList<RestCartWarranty>?,
    private val lastSelectedId: Int
) : BaseAdapter() {

    override fun getCount(): Int {
        return cartWarrantyArrayList?.size ?: 0
    }

    override fun getItem(position: Int): Any? {
        return null
    }

    override fun getItemId(position: Int): Long {
        return 0
    }

    /**
     * A reused convertView must have been inflated here, since its tag is cast to the holder
     * without a check.
     */
    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        var view = convertView
        val holder: ExtendedWarrantyHolder

        if (view == null) {
            val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            view = inflater.inflate(R.layout.view_extended_warranty_list, parent, false)

            holder = ExtendedWarrantyHolder().apply {
                radioButton = view.findViewById<View>(R.id.radio_button) as RadioButton
                extendedYear = view.findViewById<View>(R.id.extended_warranty_year) as TextView
                price = view.findViewById<View>(R.id.extended_warranty_price) as TextView
            }

            view.tag = holder
        } else {
            holder = view.tag as ExtendedWarrantyHolder
        }

        // A null entry leaves a recycled row showing whatever it held before.
        cartWarrantyArrayList?.get(position)?.let { data ->
            holder.radioButton?.apply {
                // An option with a null id is never checked.
                isChecked = data.id?.let { it == lastSelectedId } ?: false
            }

            // Terms above one use the plural string and the Extended label, so 3 gives "3 " +
            // cart_years + " Extended Care". Terms of 1, 0 or below take the singular Standard
            // label.
            if (data.termYears > 1) {
                holder.extendedYear?.text =
                    data.termYears.toString() + " " + context.getString(R.string.cart_years) + " Extended Care"
            } else {
                holder.extendedYear?.text =
                    data.termYears.toString() + " " + context.getString(R.string.cart_year) + " Standard Care"
            }

            // A zero or negative total turns the row into the decline option: the price shows
            // no_thanks and the term label is removed from layout with GONE.
            if (data.totalCost > 0) {
                holder.price?.text = CurrencyFormatter.currencyString(data.totalCost)
                holder.extendedYear?.visibility = View.VISIBLE
            } else {
                holder.price?.text = context.getString(R.string.no_thanks)
                holder.extendedYear?.visibility = View.GONE
            }
        }

        return view!!
    }

    /**
     * The fields stay null until getView fills them right after inflating a row.
     */
    class ExtendedWarrantyHolder {
        var radioButton: RadioButton? = null
        var extendedYear: TextView? = null
        var price: TextView? = null
    }
}
