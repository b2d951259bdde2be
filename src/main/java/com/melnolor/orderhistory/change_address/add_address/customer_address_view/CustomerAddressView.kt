/*
 * Builds one form for editing a customer address from a contact-info editor and an autocomplete
 * address editor, both bound in the constructor. setAddress fills both sub-views from the same
 * address. validatedAddress checks both and merges them: the address fields come from the address
 * editor, and the name and phone come from the info editor.
 */
package com.melnolor.orderhistory.change_address.add_address.customer_address_view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.melnolor.R
import com.melnolor.orderhistory.change_address.add_address.address_view.AutocompleteAddressView
import com.melnolor.orderhistory.change_address.add_address.info_view.EditInfoView
import com.norvotec.refactormodel.RestCustomerAddress

class CustomerAddressView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : FrameLayout(context, attrs, defStyle) {

    internal lateinit var physicalAddressView: AutocompleteAddressView
    internal lateinit var editInfoView: EditInfoView

    init {
        initView(context)
    }

    private fun initView(context: Context) {
        View.inflate(context, R.layout.view_customer_address, this)
        editInfoView = findViewById(R.id.editInfoView)
        physicalAddressView = findViewById(R.id.physicalAddressView)
        // Hiding the email also makes isInputValid skip the email check, so only name and phone
        // decide whether the info part is valid.
        editInfoView.hideEmail()
    }

    fun setAddress(address: RestCustomerAddress) {
        editInfoView.setAddress(address)
        physicalAddressView.setAddress(address, false)
    }

    fun validatedAddress(): RestCustomerAddress? {
        // Short-circuits in order: if the info fields fail, the address view's validateInput is
        // never called.
        if(!editInfoView.isInputValid()) return null
        if(!physicalAddressView.validateInput()) return null

        // Physical address fields come from the address view, name and phone from the info view
        val address = physicalAddressView.updatedAddress()
        val fullName = editInfoView.getFullName()
        // Only fullName and phone are replaced; every other field keeps the value from
        // updatedAddress.
        return address.copy(fullName = fullName, phone = editInfoView.getPhoneNumber())
    }

}
