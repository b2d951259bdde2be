package com.melnolor.checkout

import com.norvotec.refactormodel.RefactorCard
import kotlinx.coroutines.flow.FlowCollector

/** Passes on the saved cards of each loaded data item. */
class SavedCardsCollector(private val downstream: FlowCollector<List<RefactorCard>>) : FlowCollector<LoadedData> {

    override suspend fun emit(value: LoadedData) {
        // Empty card lists are forwarded too; each loaded item emits once.
        downstream.emit(value.savedCards)
    }
}
