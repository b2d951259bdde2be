/*
 * Restores the UseBillingAgreement singleton from a parcel by skipping one int and returning the
 * shared object each time.
 */
package com.melnolor.expresscheckout.paypal

import android.os.Parcel
import android.os.Parcelable
import com.melnolor.expresscheckout.paypal.PayPalPaymentOption.UseBillingAgreement

class UseBillingAgreementCreator: Parcelable.Creator<UseBillingAgreement> {
    override fun createFromParcel(parcel: Parcel): UseBillingAgreement {
        parcel.readInt()
        return UseBillingAgreement
    }
    override fun newArray(size: Int) = arrayOfNulls<UseBillingAgreement?>(size)
}
