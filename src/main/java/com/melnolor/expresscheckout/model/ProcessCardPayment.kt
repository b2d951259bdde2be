/*
 * Sets loading, processes the card payment with the card's context and label, and passes the
 * converted result to updatePaymentState. The processing-message callback does nothing.
 */
package com.melnolor.expresscheckout.model

import androidx.compose.runtime.MutableState

//region EnterCvnStateContent
private suspend inline fun processCardPayment(
    updatePaymentState: (PaymentState) -> Unit,
    method: CheckoutPaymentMethodCard,
    card: CardPaymentMethod,
    loading: MutableState<Boolean>,
) {
    loading.value = true
    val result =
        CheckoutPaymentMethodCard.doProcessPayment(method, card.context, card.label) { }
    updatePaymentState(result.toPaymentState())
}
//endregion
