/*
 * Lists the PayPal payment choices as parcelable singletons: reuse an existing billing agreement,
 * or start a new payment with fixed request parameters.
 */
package com.melnolor.expresscheckout.paypal

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class PayPalPaymentOption : Parcelable {
    @Parcelize
    data object UseBillingAgreement : PayPalPaymentOption()

    /**
     * In all four objects, the flow is "vault" exactly when an agreement is requested. The funding
     * source is "paylater" exactly when isPayLater is true.
     */
    sealed class NewPayPalPaymentOption(
        val flow: String,
        val fundingSource: String,
        val isPayLater: Boolean,
        val requestsBillingAgreement: Boolean
    ) : PayPalPaymentOption() {
        @Parcelize
        object SingleCheckout : NewPayPalPaymentOption("checkout", "paypal", false, false)
        @Parcelize
        object RequestBillingAgreement : NewPayPalPaymentOption("vault", "paypal", false, true)
        @Parcelize
        object PayIn4 : NewPayPalPaymentOption("checkout", "paylater", true, false)
        @Parcelize
        object PayIn4WithRequestBillingAgreement : NewPayPalPaymentOption("vault", "paylater", true, true)
    }
}
