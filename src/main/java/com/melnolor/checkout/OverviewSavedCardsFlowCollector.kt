/*
 * Casts each value to CheckoutViewModel.LoadedData and passes its savedCards list downstream;
 * values of another type fail the cast.
 */
package com.melnolor.checkout

import com.norvotec.refactormodel.RestCreditCardStored
import kotlinx.coroutines.flow.FlowCollector

class OverviewSavedCardsFlowCollector<T>(private val collector: FlowCollector<List<RestCreditCardStored>>) : FlowCollector<T> {
    override suspend fun emit(value: T) = collector.emit((value as CheckoutViewModel.LoadedData).savedCards)
}
