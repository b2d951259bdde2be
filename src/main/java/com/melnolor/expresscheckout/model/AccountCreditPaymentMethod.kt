/*
 * Wraps an account-credit PaymentGateway as an express checkout option, picking icon, label,
 * subtitle and button look by whether the gateway is a MelnolorCreditPaymentGateway, a
 * CitiPointsPaymentGateway or something else. The balance from PaymentAmountUtils.getAmount drives
 * both isEnabled and the button choice in createBackground. createState returns a
 * CallbackAsyncComposePaymentState whose callback starts processPayment on the continuation it is
 * given. processPayment finds the order's live account-credit method with the same slug and runs
 * its startPayment.
 */
package com.melnolor.expresscheckout.model

import com.melnolor.R
import com.melnolor.common.utils.ResourceStringProvider
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import com.norvotec.model.payment.CitiPointsPaymentGateway
import com.norvotec.model.payment.MelnolorCreditPaymentGateway
import com.norvotec.refactormodel.RefactorOrder
import payment.PaymentGateway

/**
 * A payment method for paying via Account Credit
 */
data class AccountCreditPaymentMethod(
    val gateway: PaymentGateway,
) : ExpressCheckoutOptions {
    override fun getIconRes(): Int? {
        // Only these two gateway subtypes have an icon; any other gateway gets none.
        return when (gateway) {
            is MelnolorCreditPaymentGateway -> R.drawable.ic_melnolor_credit
            is CitiPointsPaymentGateway -> R.drawable.ic_citi_points
            else -> null
        }
    }

    override fun getLabel(): String {
        return when (gateway) {
            is CitiPointsPaymentGateway -> "Account Credit"
            is MelnolorCreditPaymentGateway -> "KMCC Points"
            else -> gateway.slug
        }
    }

    override fun getPriceText(resourceStringProvider: ResourceStringProvider): String? {
        // Price text is the subtitle itself, so it is null for any gateway that is neither
        // Melnolor credit nor Citi points.
        return getSubtitle(resourceStringProvider)
    }

    override fun getSubtitle(resourceStringProvider: ResourceStringProvider): String? {
        // Melnolor credit formats its balance as a Float, while Citi points formats both the
        // gateway's monetary value and its available points.
        return when (gateway) {
            is MelnolorCreditPaymentGateway -> resourceStringProvider.getString(
                R.string.account_credit_formatted_subtitle,
                PaymentAmountUtils.getAmount(gateway).toFloat()
            )

            is CitiPointsPaymentGateway -> resourceStringProvider.getString(
                R.string.citi_points_formatted_subtitle,
                gateway.monetaryValue,
                gateway.extraData.availablePoints
            )
            else -> null
        }
    }

    override fun getDescription(resourceStringProvider: ResourceStringProvider): String? {
        return null
    }

    override fun createState(paymentContext: PaymentContext): PaymentState {
        // startCoroutineUninterceptedOrReturn runs the suspend block at once on the calling thread
        // and returns either its result or COROUTINE_SUSPENDED, resuming cont later in the second
        // case; the cast is unchecked.
        return CallbackAsyncComposePaymentState { cont ->
            suspend { processPayment(paymentContext) }.startCoroutineUninterceptedOrReturn(cont as Continuation<PaymentState>)
        }
    }

    override fun isEnabled(): Boolean {
        // Strictly greater than zero, so a balance of 0.00 disables the option and 0.01 enables
        // it.
        return PaymentAmountUtils.getAmount(gateway) > 0.00
    }

    override fun createBackground(order: RefactorOrder): BackgroundStyle {
        // Equality counts as sufficient: with a balance of 80 and 80 outstanding the button reads
        // confirm-and-pay with the credit-check icon, while with 50 against 80 it shows apply text
        // and a chevron.
        val hasSufficientBalance = (PaymentAmountUtils.getAmount(gateway) >= order.getOutstandingAmount())
        // With too little balance, Melnolor credit gets its own text and any other gateway the last
        // one.
        return StandardBackground(
            R.string.button_confirm_and_pay.takeIf { hasSufficientBalance }
                ?: R.string.button_apply_melnolor_credit.takeIf { gateway is MelnolorCreditPaymentGateway }
                ?: R.string.button_apply_account_credit,
            R.drawable.ic_credit_check.takeIf { hasSufficientBalance }
                ?: R.drawable.ic_action_chevron,
        )
    }

    /**
     * Applies this gateway's credit to the order through the live ExpressCheckoutPaymentMethodAccountCredit
     * made from the same gateway, and maps its outcome to a payment state.
     */
    private suspend fun processPayment(context: PaymentContext): PaymentState =
        ExpressCheckoutPaymentMethodAccountCredit.fromOrder(context.order)
            .firstOrNull { it.slug == gateway.slug }
            ?.startPayment(context.app, context.order)
            ?: PaymentState.Failure(error = context.app.getString(R.string.account_credit_apply_error))

    fun getGatewayText(resolver: ResourceStringProvider): String {
        // Unlike getLabel, this uses string resources for the two known gateways; any other
        // gateway falls back to its slug.
        return when (gateway) {
            is MelnolorCreditPaymentGateway -> resolver.getString(R.string.checkout_melnolor_credit_title)
            is CitiPointsPaymentGateway -> resolver.getString(R.string.citi_points_title)
            else -> gateway.slug
        }
    }

    override fun toString(): String = "CheckoutPaymentMethodAccountCredit(gateway=$gateway)"

}
