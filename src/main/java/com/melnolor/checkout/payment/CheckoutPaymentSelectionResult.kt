/*
 * Models the payment choice as either a saved method or a newly entered card. Both expose the same
 * method, option, icon and description, so callers need not branch on the kind.
 */
package com.melnolor.checkout.payment

import android.content.Context
import com.melnolor.common.utils.ResourceStringProvider
import com.melnolor.expresscheckout.model.ExpressCheckoutPaymentMethod
import com.melnolor.expresscheckout.model.ExpressCheckoutPaymentMethodCard
import com.melnolor.expresscheckout.model.LocalCreditCard

sealed interface CheckoutPaymentSelectionResult {
    val paymentMethod: ExpressCheckoutPaymentMethod
    val option: PaymentOption
    val iconRes: Int?
    fun getDescription(context: Context): String

    /**
     * Every member reads through option.method.
     */
    data class Existing(override val option: PaymentOption.Existing) : CheckoutPaymentSelectionResult {
        override val paymentMethod: ExpressCheckoutPaymentMethod get() = option.method
        override val iconRes: Int? get() = option.method.imageSource
        override fun getDescription(context: Context): String = option.method.longTitle(context)
    }

    data class NewCard(val card: LocalCreditCard) : CheckoutPaymentSelectionResult {
        /**
         * Built on first access and then reused. Being declared in the body, it is not part of the
         * data class's equals, hashCode or copy.
         */
        override val paymentMethod: ExpressCheckoutPaymentMethod by lazy {
            ExpressCheckoutPaymentMethodCard(card, card.cvn)
        }
        /**
         * Always the single NewCard option, whatever card is held.
         */
        override val option: PaymentOption get() = PaymentOption.NewCard
        override val iconRes: Int? get() = card.icon
        override fun getDescription(context: Context): String = card.getNumberText(ResourceStringProvider(context))
    }
}
