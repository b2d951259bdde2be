/*
 * Runs the asynchronous payment step and passes the state it returns to the callback.
 */
package com.melnolor.expresscheckout.model

private class PaymentStateUpdater(
    private val updatePaymentState: (PaymentState) -> Unit,
    private val state: AsyncComposePaymentState,
) {
    suspend fun update() {
        updatePaymentState(state.execute())
    }
}
