/*
 * Rebuilds the RequestBillingAgreement singleton from a parcel: one int is read and thrown away,
 * and the same object is returned each time.
 */
package com.melnolor.expresscheckout.paypal

import android.os.Parcel
import android.os.Parcelable
import com.melnolor.expresscheckout.paypal.PayPalPaymentOption.NewPayPalPaymentOption.RequestBillingAgreement

class BillingAgreementCreator: Parcelable.Creator<RequestBillingAgreement> {
    override fun createFromParcel(parcel: Parcel): RequestBillingAgreement {
        parcel.readInt()
        return RequestBillingAgreement
    }
    override fun newArray(size: Int) = arrayOfNulls<RequestBillingAgreement?>(size)
}
