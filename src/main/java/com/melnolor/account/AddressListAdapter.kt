/*
 * Turns a list of customer addresses into list rows, each showing one address in a
 * CheckoutDeliveryAddressView. getView inflates a row only when no recycled view is offered, and
 * caches its address view in a holder kept as the view's tag. setData replaces both the field that
 * getView reads and the adapter's own item list, so the row count and the row contents come from
 * the same addresses.
 */
package com.melnolor.account

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import com.melnolor.R
import com.melnolor.account.deliveryaddress.CheckoutDeliveryAddressView
import com.norvotec.refactormodel.RestCustomerAddress

/**
 * ArrayAdapter gets a mutable copy because its clear and addAll change the list it holds and would
 * fail on a fixed-size one; customerAddressList keeps the caller's list for getView to read.
 */
class AddressListAdapter(
    context: Context,
    var customerAddressList: List<RestCustomerAddress>
) :
    ArrayAdapter<RestCustomerAddress>(
        context,
        R.layout.view_address_list,
        customerAddressList.toMutableList()
    ) {

    override fun getView(position: Int, newView: View?, parent: ViewGroup): View {
        var currentView = newView
        val viewHolder: AddressListViewHolder
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        if (currentView == null) {
            viewHolder = AddressListViewHolder()
            currentView = inflater.inflate(R.layout.view_address_list, parent, false)
            viewHolder.addressDetails =
                currentView.findViewById<View>(R.id.address_details) as CheckoutDeliveryAddressView
            currentView.tag = viewHolder
        } else {
            // A recycled row is expected to come from this adapter, so its tag is the holder set
            // in the branch above.
            viewHolder = currentView.tag as AddressListViewHolder
        }
        // The row count comes from the adapter's copy, not this field. A row beyond the field's
        // end keeps whatever its recycled view last showed.
        if (position < this.customerAddressList.size) {
            viewHolder.addressDetails?.configureWithCustomerAddress(
                this.customerAddressList[position]
            )
        }
        return currentView!!
    }

    /** Shows [addresses] in place of the current list. */
    fun setData(addresses: List<RestCustomerAddress>) {
        // Replacing the field and the adapter's copy together keeps getView's source and the count
        // in step.
        customerAddressList = addresses
        clear()
        addAll(addresses)
    }

    class AddressListViewHolder {
        var addressDetails: CheckoutDeliveryAddressView? = null
    }
}
