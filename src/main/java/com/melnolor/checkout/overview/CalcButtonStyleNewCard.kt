/*
 * Emits the NewCard payment option once into the given collector.
 */
package com.melnolor.checkout.overview

import com.melnolor.checkout.payment.PaymentOption

import kotlinx.coroutines.flow.FlowCollector

internal class CalcButtonStyleNewCard {

    suspend operator fun invoke(collector: FlowCollector<PaymentOption>) = collector.emit(PaymentOption.NewCard)
}
