/*
 * Restores the PayIn4WithRequestBillingAgreement singleton from a parcel, returning the same
 * object each time.
 */
package com.melnolor.expresscheckout.paypal

import android.os.Parcel
import android.os.Parcelable
import com.melnolor.expresscheckout.paypal.PayPalPaymentOption.NewPayPalPaymentOption.PayIn4WithRequestBillingAgreement

class PayIn4WithBillingAgreementCreator: Parcelable.Creator<PayIn4WithRequestBillingAgreement> {
    override fun createFromParcel(parcel: Parcel): PayIn4WithRequestBillingAgreement {
        // Consumes one int so the parcel's read position moves past it; the value itself is
        // ignored.
        parcel.readInt()
        return PayIn4WithRequestBillingAgreement
    }
    override fun newArray(size: Int) = arrayOfNulls<PayIn4WithRequestBillingAgreement?>(size)
}
