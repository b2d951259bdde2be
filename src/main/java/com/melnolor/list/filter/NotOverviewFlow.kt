/*
 * Turns a FilterUIState flow into a Boolean flow that is false only for OverviewState, through
 * NotOverviewCollector.
 */
package com.melnolor.list.filter

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class NotOverviewFlow(private val source: Flow<FilterUIState>) : Flow<Boolean> {

    override suspend fun collect(collector: FlowCollector<Boolean>) {
        source.collect(NotOverviewCollector(collector))
    }
}
