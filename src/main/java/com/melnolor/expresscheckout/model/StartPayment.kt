package com.melnolor.expresscheckout.model

//region CheckoutPaymentMethodCard.startPayment
private suspend inline fun startPayment(card: CheckoutPaymentMethodCard, context: PaymentContext): PaymentState =
    CheckoutPaymentMethodCard.doProcessPayment(card, context, method = null, processingMessage = { }).toPaymentState()
//endregion
