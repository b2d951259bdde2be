/*
 * Combines an EditInfoView for name and phone with an AutocompleteAddressView for the physical
 * address in one inflated frame, and fills both from one RestCustomerAddress.
 */
package com.melnolor.orderhistory.changeaddress.addaddress.customeraddressview

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.google.android.material.textfield.TextInputLayout
import com.melnolor.orderhistory.R
import com.melnolor.orderhistory.changeaddress.addaddress.addressview.AutocompleteAddressView
import com.melnolor.orderhistory.changeaddress.addaddress.infoview.EditInfoView
import com.norvotec.refactormodel.RestCustomerAddress

class CustomerAddressView(
    context: Context,
    attrs: AttributeSet?,
) : FrameLayout(context, attrs) {

    val editInfoView: EditInfoView

    val physicalAddressView: AutocompleteAddressView

    /**
     * Both children are looked up right after inflation, so the layout must contain both ids; the
     * email field is marked hidden and the binding's second view, cast to TextInputLayout, is set
     * GONE.
     */
    init {
        inflate(context, R.layout.layout_customer_address, this)
        editInfoView = findViewById(R.id.editInfoView)
        physicalAddressView = findViewById(R.id.physicalAddressView)
        editInfoView.emailHidden = true
        (editInfoView.binding.secondView as TextInputLayout).visibility = View.GONE
    }

    fun setAddress(address: RestCustomerAddress) {
        editInfoView.setAddress(address)
        physicalAddressView.address = address
        physicalAddressView.bindAddress(address)
    }
}
