package com.melnolor.expresscheckout.model

import com.melnolor.common.errors.ApiException
import com.melnolor.common.errors.ApiExceptionHandler
import com.melnolor.common.utils.ResourceStringProvider
import com.melnolor.common.utils.StringResolver
import com.norvotec.model.payment.CitiPointsPaymentGateway
import com.norvotec.model.payment.MelnolorCreditPaymentGateway
import com.norvotec.refactormodel.RefactorOrder
import payment.PaymentGateway
import reporting.ErrorReporter

/**
 * A payment method for paying via Account Credit
 */
data class AccountCreditPaymentMethod(
    val gateway: PaymentGateway,
) : ExpressCheckoutOptions {
    override fun getIconRes(): Int? {
        // With no else branch, these two gateway subtypes must be the only ones; adding another
        // breaks every when in this class.
        return when (gateway) {
            is MelnolorCreditPaymentGateway -> 2131231138
            is CitiPointsPaymentGateway -> 2131231106
        }
    }

    override fun getLabel(): String {
        return when (gateway) {
            is CitiPointsPaymentGateway -> "Account Credit"
            is MelnolorCreditPaymentGateway -> "KMCC Points"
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
                gateway.extraData.balance,
                gateway.extraData.points
            )
        }
    }

    override fun getDescription(resourceStringProvider: ResourceStringProvider): String? {
        return null
    }

    override fun createState(paymentContext: PaymentContext): PaymentState {
        return AsyncComposeStateHolder {
            processPayment(paymentContext)
        }
    }

    override fun isEnabled(): Boolean {
        // A zero or negative amount disables the option.
        return PaymentAmountUtils.getAmount(gateway) > 0.00
    }

    override fun createBackground(order: RefactorOrder): BackgroundStyle {
        // A balance equal to the outstanding amount counts as sufficient.
        val hasSufficientBalance = (gateway.balance() >= order.getOutstandingAmount())
        // With too little balance, Melnolor credit gets its own text and any other gateway the last
        // one.
        return coreBackgroundStyle(
            2132017252.takeIf { hasSufficientBalance }
                ?: 2132017250.takeIf { gateway is MelnolorCreditPaymentGateway }
                ?: 2132017249,
            2131231077.takeIf { hasSufficientBalance }
                ?: 2131231072,
        )
    }

    /**
     * Adds this gateway to the order and maps the returned order state to a payment result.
     */
    private suspend fun processPayment(context: PaymentContext): PaymentResult {
        try {
            val response = when (gateway) {
                is MelnolorCreditPaymentGateway -> {
                    // Melnolor credit sends a null amount, while Citi points sends the amount from
                    // its extra data.
                    context.repo.addItem(context.order.data.id, gateway.slug, null)
                }

                is CitiPointsPaymentGateway -> {
                    context.repo.addItem(
                        context.order.data.id,
                        gateway.slug,
                        gateway.extraData.amount
                    )
                }
            }
            val newState = response.orderState
            val summary = newState?.getSummary()
            // A non-empty summary is an error even when the status is Paid. A null state gives a
            // null summary and skips this check.
            return if (!summary.isNullOrEmpty()) {
                Errored(newState?.getSummary(), null)
            } else if (newState != null && newState.data.status == "Paid") {
                PaymentResultSuccess
            } else if (newState != null) {
                UpdatedState(newState)
            } else {
                // It should be unusual for this to return null
                ErrorReporter.getInstance().report(IllegalStateException("Expecting a non-null order state"))
                Errored(context.app.getString(2132017466), null)
            }
        } catch (ex: ApiException) {
            // Only ApiException is caught; any other exception leaves this method.
            ApiExceptionHandler.logError(ex, ex.message)
            return Errored(ex.displayText(context.app), null)
        }
    }

    fun getGatewayText(resolver: StringResolver): String {
        return when (gateway) {
            is MelnolorCreditPaymentGateway -> resolver.getString(2132017188)
            is CitiPointsPaymentGateway -> resolver.getString(2132017616)
        }
    }

    override fun toString(): String = "CheckoutPaymentMethodAccountCredit(gateway=$gateway)"

}
