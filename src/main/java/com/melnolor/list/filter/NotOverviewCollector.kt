/*
 * Forwards each FilterUIState to a Boolean collector as true, unless the state is an
 * OverviewState.
 */
package com.melnolor.list.filter

import kotlinx.coroutines.flow.FlowCollector

class NotOverviewCollector(private val collector: FlowCollector<Boolean>) :
    FlowCollector<FilterUIState> {

    override suspend fun emit(value: FilterUIState) {
        collector.emit(value !is FilterUIState.OverviewState)
    }
}
