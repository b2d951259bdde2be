/*
 * A function object that takes a PayPalPaymentOption and does nothing with it.
 */
package com.melnolor.expresscheckout.paypal

object PayPalOptionsPreviewWithoutSubscriptionsSelect: (PayPalPaymentOption) -> Unit {
    override fun invoke(option: PayPalPaymentOption) {
    }
}
