/*
 * Turns each FilterMarker into a boolean for the delegate: false for an OverviewState, true
 * otherwise.
 */
package com.melnolor.list.filter

import kotlinx.coroutines.flow.FlowCollector

class ReadyStateCollector(
    private val delegate: FlowCollector<Boolean>
) : FlowCollector<FilterMarker> {

    override suspend fun emit(value: FilterMarker) {
        delegate.emit(value !is OverviewState)
    }
}
