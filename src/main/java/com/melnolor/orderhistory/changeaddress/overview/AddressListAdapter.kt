/*
 * BaseAdapter that feeds a ListView with the customer's addresses, one radio-button row per
 * address. Each row is an ExpressCheckoutAddressRow that is inflated once and keeps its views in a
 * RowBinding, so recycled rows skip the view lookups. On every bind, the row's radio button is
 * checked when the address matches selectedAddress. Changing selectedAddress redraws nothing until
 * the list rebinds its rows.
 */
package com.melnolor.orderhistory.changeaddress.overview

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.RadioButton
import android.widget.TextView
import app.util2.ProtoComposeHelpers
import com.melnolor.orderhistory.RowBinding
import com.melnolor.utils.ViewUtils
import com.norvotec.refactormodel.RestCustomerAddress

class AddressListAdapter(
    private val context: Context,
    val dataSource: ArrayList<RestCustomerAddress>
) : BaseAdapter() {

    /**
     * Compared against each row's address with matchesAddress at bind time.
     */
    var selectedAddress: RestCustomerAddress? = null

    override fun getCount() = dataSource.size

    override fun getItem(position: Int) = dataSource[position]

    /**
     * Positions double as ids, so ids are not stable if dataSource changes.
     */
    override fun getItemId(position: Int) = position.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        // Only this row type carries a binding, so any other recycled view is ignored and a new
        // row is built.
        val view = if (convertView is ExpressCheckoutAddressRow) {
            convertView
        } else {
            val rowView = ExpressCheckoutAddressRow(context)
            val inflater: LayoutInflater = LayoutInflater.from(context)
            // Passing rowView as parent without attaching gives addressView the LinearLayout's
            // layout params before it is added by hand.
            val addressView = inflater.inflate(R.layout.index_express_checkout_address, rowView, false)
            rowView.addView(addressView)
            // Failing here names the missing resource instead of failing later on an unchecked
            // cast.
            val topName = ViewUtils.findChildViewById<TextView>(addressView, R.id.address_text)
                ?: throw NullPointerException(
                    "Missing required view with ID: ".plus(
                        addressView.resources.getResourceName(
                            R.id.address_text
                        )
                    )
                )
            val checkoutNickname =
                ViewUtils.findChildViewById<RadioButton>(addressView, R.id.radio_button)
                    ?: throw NullPointerException(
                        "Missing required view with ID: ".plus(
                            addressView.resources.getResourceName(
                                R.id.radio_button
                            )
                        )
                    )
            // The text view and radio button stored here are read back by cast below on every
            // bind.
            rowView.binding = RowBinding(12, topName, checkoutNickname)
            rowView
        }

        val address = dataSource[position]
        // The checked state is set on every bind, so a recycled row never keeps the previous
        // address's selection.
        val isSelected = address.matchesAddress(selectedAddress)
        (view.binding.c as RadioButton).isChecked = isSelected

        (view.binding.b as TextView).text = ProtoComposeHelpers.formatAddressMultiLine(address)

        return view
    }
}
