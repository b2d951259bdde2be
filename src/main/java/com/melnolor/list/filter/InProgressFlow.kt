/*
 * Exposes a LoadState flow as a Boolean in-progress flow, with the mapping done by
 * LoadStateInProgressCollector.
 */
package com.melnolor.list.filter

import com.melnolor.loading.LoadState

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class InProgressFlow(private val source: Flow<LoadState>) : Flow<Boolean> {

    override suspend fun collect(collector: FlowCollector<Boolean>) {
        // Each collect call collects the source again.
        source.collect(LoadStateInProgressCollector(collector))
    }
}
