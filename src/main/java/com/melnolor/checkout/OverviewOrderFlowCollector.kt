/*
 * Casts each value to CheckoutViewModel.LoadedData and emits only its order to the wrapped
 * collector.
 */
package com.melnolor.checkout

import com.norvotec.refactormodel.RefactorOrder
import kotlinx.coroutines.flow.FlowCollector

class OverviewOrderFlowCollector<T>(private val collector: FlowCollector<RefactorOrder>) : FlowCollector<T> {
    override suspend fun emit(value: T) = collector.emit((value as CheckoutViewModel.LoadedData).order)
}
