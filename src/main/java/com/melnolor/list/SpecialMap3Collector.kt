package com.melnolor.list

import com.norvotec.model.QueryParameterValue
import com.norvotec.refactorresponse.RestProductListResponse
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits the params of the response meta, or null when there is no meta.
 */
@OptIn(InternalCoroutinesApi::class)
public final class `ProductListViewModel$special$$inlined$map$3$2`<T> constructor(collector: FlowCollector<Map<String, QueryParameterValue>?>): FlowCollector<T> {
    
    private final val downstream = collector
    public override suspend fun emit(value: T) {
        // A response without meta emits null rather than being skipped; a non-response value makes
        // the cast throw.
        return downstream.emit((value as RestProductListResponse).meta?.params)
    }
}
