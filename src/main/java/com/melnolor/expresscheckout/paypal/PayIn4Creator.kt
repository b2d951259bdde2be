/*
 * Restores the PayIn4 singleton from a parcel by reading and discarding one int, so every unparcel
 * yields the same object.
 */
package com.melnolor.expresscheckout.paypal

import android.os.Parcel
import android.os.Parcelable
import com.melnolor.expresscheckout.paypal.PayPalPaymentOption.NewPayPalPaymentOption.PayIn4

class PayIn4Creator: Parcelable.Creator<PayIn4> {
    override fun createFromParcel(parcel: Parcel): PayIn4 {
        parcel.readInt()
        return PayIn4
    }
    override fun newArray(size: Int) = arrayOfNulls<PayIn4?>(size)
}
