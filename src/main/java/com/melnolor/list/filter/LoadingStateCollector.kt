/*
 * Turns a flow of loading states into booleans for the delegate: true for each InProgressState and
 * false for any other state.
 */
package com.melnolor.list.filter

import com.melnolor.loading.InProgressState
import com.melnolor.loading.LoadingState
import kotlinx.coroutines.flow.FlowCollector

class LoadingStateCollector constructor(
    private val delegate: FlowCollector<Boolean>
) :
    FlowCollector<LoadingState<*>> {

    override suspend fun emit(value: LoadingState<*>) {
        delegate.emit(value is InProgressState<*>)
    }
}
