/*
 * Starts an account-credit payment by processing the context through the gateway and converting
 * the result.
 */
package com.melnolor.expresscheckout.model

private class AccountCreditStartPayment(
    private val gateway: CheckoutPaymentMethodAccountCredit,
    private val ctx: PaymentContext,
) : suspend () -> PaymentState {
    override suspend fun invoke(): PaymentState {
        return gateway.doProcessPayment(ctx).toPaymentState()
    }
}
