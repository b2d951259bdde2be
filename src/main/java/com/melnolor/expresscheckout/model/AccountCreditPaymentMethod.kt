package com.melnolor.expresscheckout.model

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
            is MelnolorCreditPaymentGateway -> 2131231138
            is CitiPointsPaymentGateway -> 2131231106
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
        return getSubtitle(resourceStringProvider)
    }

    override fun getSubtitle(resourceStringProvider: ResourceStringProvider): String? {
        return when (gateway) {
            is MelnolorCreditPaymentGateway -> resourceStringProvider.getString(
                2132017189,
                PaymentAmountUtils.getAmount(gateway).toFloat()
            )

            is CitiPointsPaymentGateway -> resourceStringProvider.getString(
                2132017614,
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
        return CallbackAsyncComposePaymentState { cont ->
            suspend { processPayment(paymentContext) }.startCoroutineUninterceptedOrReturn(cont as Continuation<PaymentState>)
        }
    }

    override fun isEnabled(): Boolean {
        // A zero or negative amount disables the option.
        return PaymentAmountUtils.getAmount(gateway) > 0.00
    }

    override fun createBackground(order: RefactorOrder): BackgroundStyle {
        // A balance equal to the outstanding amount counts as sufficient.
        val hasSufficientBalance = (PaymentAmountUtils.getAmount(gateway) >= order.getOutstandingAmount())
        // With too little balance, Melnolor credit gets its own text and any other gateway the last
        // one.
        return StandardBackground(
            2132017252.takeIf { hasSufficientBalance }
                ?: 2132017250.takeIf { gateway is MelnolorCreditPaymentGateway }
                ?: 2132017249,
            2131231077.takeIf { hasSufficientBalance }
                ?: 2131231072,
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
            ?: PaymentState.Failure(error = context.app.getString(2132017466))

    fun getGatewayText(resolver: ResourceStringProvider): String {
        return when (gateway) {
            is MelnolorCreditPaymentGateway -> resolver.getString(2132017188)
            is CitiPointsPaymentGateway -> resolver.getString(2132017616)
            else -> gateway.slug
        }
    }

    override fun toString(): String = "CheckoutPaymentMethodAccountCredit(gateway=$gateway)"

}
