package com.melnolor.expresscheckout.paypal

import app.payments.BraintreeClient
import com.melnolor.common.errors.asApiException
import com.melnolor.expresscheckout.model.AsyncComposePaymentState
import com.melnolor.expresscheckout.model.Failure
import com.melnolor.expresscheckout.model.PaymentState
import com.melnolor.expresscheckout.model.responseToPaymentState
import com.melnolor.list.product.getEnvironmentName
import java.util.concurrent.CancellationException
import reporting.ErrorReporter2

/**
 * Pays with the stored PayPal billing agreement, so no nonce is needed. It fetches a token,
 * collects device data with it, then submits the payment.
 */
class PayWithBillingAgreementState(private val prevState: PayPalMethodState) : AsyncComposePaymentState() {
    override suspend fun execute(): PaymentState {
        val context = prevState.context
        val gateway = prevState.method.data.gateway.raw
        val scope = "Pay with PP billing agreement"
        // Token fetch, device data collection and the payment call all run inside this block, so a
        // failure at any step becomes a Failure.
        val paymentResult = runCatching {
            val repo = context.repo
            val token = repo.validateVoucher(gateway).token
            val deviceData = with(CheckoutPaymentMethodPayPal.Companion) {
                awaitBraintreeCallback(
                    client = BraintreeClient(
                        context = context.app,
                        authorization = token
                    ),
                    context = context.app
                )
            }
            val composePaymentState = repo.updatePayment(
                data = mapOf(
                    "gateway" to gateway,
                    "use_billing_agreement" to "True",
                    "order_code" to context.order.data.orderCode,
                    "device_data" to if (deviceData == null) "" else deviceData,
                )
            ).responseToPaymentState(getEnvironmentName(context.environmentStore))
            composePaymentState
        }
        // Cancellation is rethrown so it is not turned into a Failure.
        paymentResult.exceptionOrNull()?.let { error ->
            if (error is CancellationException) throw error
            ErrorReporter2.getInstance().report(Throwable(scope, error))
        }

        // Unlike the nonce path, the Failure here carries display text built from the error rather
        // than the throwable itself.
        return paymentResult.getOrElse { error -> Failure(error.asApiException(false).displayText(context.app)) }
    }
}
