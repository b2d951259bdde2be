package com.melnolor.checkout

import com.norvotec.refactormodel.RefactorOrder
import kotlinx.coroutines.flow.FlowCollector

/** Passes on the order of each loaded data item. */
class OrderFlowCollector(private val downstream: FlowCollector<RefactorOrder>) : FlowCollector<LoadedData> {

    override suspend fun emit(value: LoadedData) {
        // Drops saved cards and tncHtml; only the order is forwarded downstream.
        downstream.emit(value.order)
    }
}
