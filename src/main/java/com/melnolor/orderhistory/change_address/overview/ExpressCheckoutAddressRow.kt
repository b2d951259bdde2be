/*
 * A LinearLayout row that shows one delivery address next to a radio button. Each constructor
 * inflates the view binding into this layout, so customiseWith can be called on any instance to
 * set the checked state and the full delivery text.
 */
package com.melnolor.orderhistory.change_address.overview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout

import com.melnolor.databinding.ExpressCheckoutAddressRowBinding
import com.norvotec.AddressFormatter
import com.norvotec.refactormodel.RestCustomerAddress

class ExpressCheckoutAddressRow : LinearLayout {

    constructor(context: Context) : super(context) {
        initView(context)
    }

    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet) {
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initView(context)
    }

    /**
     * Assigned in initView, which every constructor calls, so it is set before customiseWith can
     * run.
     */
    private lateinit var binding: ExpressCheckoutAddressRowBinding

    private fun initView(context: Context) {
        binding =
            ExpressCheckoutAddressRowBinding.inflate(LayoutInflater.from(context), this, true)
    }

    fun customiseWith(address: RestCustomerAddress, selected: Boolean) {
        // Both fields are set on every call, so a reused row does not keep the checked state or
        // text from the address it showed before.
        binding.radioButton.isChecked = selected
        binding.deliveryAddress.text = AddressFormatter.allDeliveryDetails(address)
    }
}
