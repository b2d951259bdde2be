/*
 * Projects a flow of CheckoutViewModel.LoadedData onto its savedCards list; each collect call
 * collects the source again through OverviewSavedCardsFlowCollector.
 */
package com.melnolor.checkout

import com.norvotec.refactormodel.RestCreditCardStored
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class OverviewSavedCardsFlow(private val flow: Flow<CheckoutViewModel.LoadedData>) : Flow<List<RestCreditCardStored>> {
    override suspend fun collect(collector: FlowCollector<List<RestCreditCardStored>>) {
        flow.collect(OverviewSavedCardsFlowCollector(collector))
    }
}
