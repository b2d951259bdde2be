package com.melnolor.expresscheckout.paypal

import com.melnolor.R

/**
 * Data class, so two options are equal only when all five fields match.
 */
data class PayPalRadioButtonOption(
    val id: String,
    val title: String,
    val subtitle: String?,
    val canRemember: Boolean,
    val buttonResId: Int
) {
    /**
     * The payment option this row starts: a new payment asks to save the PayPal account as a
     * billing agreement only when [rememberDetails] is ticked.
     */
    fun toPaymentOption(rememberDetails: Boolean): PayPalPaymentOption = when (id) {
        ID_BILLING_AGREEMENT -> PayPalPaymentOption.UseBillingAgreement
        ID_PAY_IN_4 ->
            if (rememberDetails) PayPalPaymentOption.NewPayPalPaymentOption.PayIn4WithRequestBillingAgreement
            else PayPalPaymentOption.NewPayPalPaymentOption.PayIn4
        else ->
            if (rememberDetails) PayPalPaymentOption.NewPayPalPaymentOption.RequestBillingAgreement
            else PayPalPaymentOption.NewPayPalPaymentOption.SingleCheckout
    }

    companion object {
        private const val ID_BILLING_AGREEMENT = "billing_agreement"
        private const val ID_PAYPAL = "paypal"
        private const val ID_PAY_IN_4 = "pay_in_4"

        /**
         * The saved account first (when there is a billing agreement email), then a new PayPal
         * payment, then Pay in 4 when Pay Later is available.
         */
        fun options(billingAgreementEmail: String?, payLaterAvailable: Boolean): List<PayPalRadioButtonOption> =
            listOfNotNull(
                billingAgreementEmail?.let {
                    PayPalRadioButtonOption(ID_BILLING_AGREEMENT, it, "Saved PayPal account", false, R.drawable.ic_checkout_paypal)
                },
                PayPalRadioButtonOption(ID_PAYPAL, "PayPal", null, true, R.drawable.ic_checkout_paypal),
                if (payLaterAvailable) {
                    PayPalRadioButtonOption(ID_PAY_IN_4, "Pay in 4", "Four interest-free payments", true, R.drawable.ic_checkout_paypal)
                } else null,
            )
    }
}
