package com.melnolor.checkout.overview

import com.norvotec.refactormodel.RefactorOrder
import kotlinx.coroutines.flow.FlowCollector

/**
 * Every incoming order still causes one null emission downstream.
 */
class SavingStateCollector(
    private val downstream: FlowCollector<CheckoutSavingUiState?>,
) : FlowCollector<RefactorOrder> {

    // Always emits no saving state, whatever the order.
    override suspend fun emit(value: RefactorOrder) {
        downstream.emit(null)
    }
}
