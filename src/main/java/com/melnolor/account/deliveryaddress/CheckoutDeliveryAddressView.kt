/*
 * Renders a customer delivery address as multi-line text in one text view, inflated from a layout
 * into this frame.
 */
package com.melnolor.account.deliveryaddress

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.melnolor.R
import com.norvotec.refactormodel.RestCustomerAddress

class CheckoutDeliveryAddressView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    val deliveryAddress: TextView

    init {
        // Inflating into this frame must come before the lookup below, which otherwise finds no
        // view.
        View.inflate(context, R.layout.checkout_delivery_details_layout, this)
        deliveryAddress = findViewById(R.id.delivery_address_tv)

    }

    /** Shows the address as name, street lines and "suburb state postcode", one per line. */
    fun configureWithCustomerAddress(address: RestCustomerAddress) {
        // Null parts are dropped; if all three are null the result is "" and is filtered out
        // below.
        val locality = listOfNotNull(address.addressSuburb, address.addressState, address.addressPostcode)
            .joinToString(" ")
        // Blank entries such as an empty second street line are skipped, so no empty lines appear.
        deliveryAddress.text = listOf(address.fullName, address.address, address.address2, locality)
            .filterNot { it.isNullOrBlank() }
            .joinToString("\n")
    }
}
