/*
 * LinearLayout row holding the RowBinding that AddressListAdapter assigns before any read.
 */
package com.melnolor.orderhistory.changeaddress.overview

import android.content.Context
import android.widget.LinearLayout
import com.melnolor.orderhistory.RowBinding

class ExpressCheckoutAddressRow(context: Context?) :
    LinearLayout(context) {
    lateinit var binding: RowBinding
}
