/*
 * Adapts a Boolean collector so it accepts LoadState values and forwards whether each one is
 * InProgress.
 */
package com.melnolor.list.filter

import com.melnolor.loading.LoadState

import kotlinx.coroutines.flow.FlowCollector

class LoadStateInProgressCollector(private val collector: FlowCollector<Boolean>) :
    FlowCollector<LoadState> {

    override suspend fun emit(value: LoadState) {
        // Every other state yields false, so each emission produces exactly one Boolean.
        collector.emit(value is LoadState.InProgress)
    }
}
