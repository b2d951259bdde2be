/*
 * Forwards only the hasMetaParamsChanged flag of each FilterAppliedState to the downstream
 * Boolean? collector. A value of any other type makes the cast in emit throw.
 */
package com.melnolor.list

import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.flow.FlowCollector

@OptIn(InternalCoroutinesApi::class)
public final class `ProductListViewModel$special$$inlined$map$5$2`<T> constructor(collector: FlowCollector<Boolean?>): FlowCollector<T> {
    
    private final val downstream = collector
    public override suspend fun emit(value: T) {
        return downstream.emit((value as ProductListViewModel.FilterAppliedState).hasMetaParamsChanged)
    }
}
