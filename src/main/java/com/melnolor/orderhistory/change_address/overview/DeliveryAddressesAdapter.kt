/*
 * Backs a list of a customer's delivery addresses, tracking one selected address and checking the
 * rows that match it. select changes the selection and asks the list to redraw. getView then
 * reuses or creates ExpressCheckoutAddressRow views and fills each one with its address and
 * checked state.
 */
package com.melnolor.orderhistory.change_address.overview

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter

import com.norvotec.refactormodel.RestCustomerAddress

class DeliveryAddressesAdapter(
    private val context: Context,
    private val dataSource: List<RestCustomerAddress>,
    selected: RestCustomerAddress?
) : BaseAdapter() {

    /**
     * Held as an address rather than an index, so each row's selected state comes from
     * matchesAddress.
     */
    private var currentAddress = selected

    fun select(index: Int) {
        // index must be within dataSource, or the list lookup throws.
        currentAddress = dataSource[index]
        notifyDataSetChanged()
    }

    override fun getItem(index: Int): RestCustomerAddress {
        return dataSource[index]
    }

    /**
     * IDs are positions, so an ID stays tied to the same address only while dataSource keeps its
     * order.
     */
    override fun getItemId(index: Int): Long {
        return index.toLong()
    }

    override fun getCount(): Int = dataSource.size

    override fun getView(index: Int, convertView: View?, parent: ViewGroup?): View {
        // Reuse or inflate new row
        val row = when (convertView) {
            is ExpressCheckoutAddressRow -> convertView
            else -> ExpressCheckoutAddressRow(context)
        }

        val item = getItem(index)
        val selected = item.matchesAddress(currentAddress)
        row.customiseWith(item, selected)

        return row
    }
}
