/*
 * Represents a payment choice as either a wrapped express-checkout payment method or the fixed
 * new-credit-card entry. Each variant supplies the UI with titles, optional info text, icon
 * drawable ids and the checkout button style. Existing delegates to its method, and NewCard
 * returns fixed resources.
 */
package com.melnolor.checkout.payment

import android.content.Context
import com.melnolor.R
import com.melnolor.expresscheckout.model.CheckoutButtonStyle
import com.melnolor.expresscheckout.model.ExpressCheckoutPaymentMethod
import com.norvotec.refactormodel.RefactorOrder

sealed interface PaymentOption {
    fun getTitle(context: Context): String
    fun getLongTitle(context: Context): String
    fun getInfo(context: Context): String?
    fun getIconResources(): List<Int>
    fun buttonStyle(order: RefactorOrder): CheckoutButtonStyle

    data class Existing(val method: ExpressCheckoutPaymentMethod) : PaymentOption {
        /**
         * A null or zero image source gives an empty list, so callers never receive 0 as a
         * drawable id.
         */
        private val iconResources: List<Int> =
            method.imageSource?.takeIf { it != 0 }?.let { listOf(it) } ?: emptyList()

        override fun getTitle(context: Context): String = method.title(context)
        override fun getLongTitle(context: Context): String = method.longTitle(context)
        override fun getInfo(context: Context): String? = method.info(context)
        override fun getIconResources(): List<Int> = iconResources
        override fun buttonStyle(order: RefactorOrder) =
            method.checkoutButtonStyle(order)
    }

    /**
     * As a single object it is matched by equality, as the view model does with == and in when
     * branches.
     */
    object NewCard : PaymentOption {
        private val iconResources: List<Int> = listOf(
            R.drawable.ic_visa,
            R.drawable.ic_mastercard,
            R.drawable.ic_american_express,
        )

        override fun getTitle(context: Context): String = context.getString(R.string.credit_card)
        /**
         * There is no separate long form, so the long title repeats the short one.
         */
        override fun getLongTitle(context: Context): String = getTitle(context)
        /**
         * No extra info line is shown for a new card.
         */
        override fun getInfo(context: Context): String? = null
        override fun getIconResources(): List<Int> = iconResources
        /**
         * The order is ignored here, so a new card always gets the standard confirm-and-pay
         * button.
         */
        override fun buttonStyle(order: RefactorOrder): CheckoutButtonStyle =
            CheckoutButtonStyle.Standard(R.string.button_confirm_and_pay)
    }
}
