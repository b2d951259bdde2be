/*
 * Projects a flow of CheckoutViewModel.LoadedData onto its order, collecting the source through
 * OverviewOrderFlowCollector for each downstream collector.
 */
package com.melnolor.checkout

import com.norvotec.refactormodel.RefactorOrder
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class OverviewOrderFlow(private val flow: Flow<CheckoutViewModel.LoadedData>) : Flow<RefactorOrder> {
    override suspend fun collect(collector: FlowCollector<RefactorOrder>) {
        flow.collect(OverviewOrderFlowCollector(collector))
    }
}
