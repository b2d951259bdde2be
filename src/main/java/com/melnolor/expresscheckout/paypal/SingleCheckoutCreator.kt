/*
 * Restores the SingleCheckout singleton from a parcel by reading and discarding one int, so the
 * same object always comes back.
 */
package com.melnolor.expresscheckout.paypal

import android.os.Parcel
import android.os.Parcelable
import com.melnolor.expresscheckout.paypal.PayPalPaymentOption.NewPayPalPaymentOption.SingleCheckout

class SingleCheckoutCreator: Parcelable.Creator<SingleCheckout> {
    override fun createFromParcel(parcel: Parcel): SingleCheckout {
        parcel.readInt()
        return SingleCheckout
    }
    override fun newArray(size: Int) = arrayOfNulls<SingleCheckout?>(size)
}
