/*
 * Turns a flow of RestProductListResponse into a flow of nullable parameter maps. Each collection
 * wraps the caller's collector in `ProductListViewModel$special$$inlined$map$3$2`, which emits
 * `meta?.params` per response.
 */
package com.melnolor.list

import com.norvotec.model.QueryParameterValue
import com.norvotec.refactorresponse.RestProductListResponse
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

@OptIn(InternalCoroutinesApi::class)
public class `ProductListViewModel$special$$inlined$map$3`(@PublishedApi internal val upstream: Flow<RestProductListResponse>) : Flow<Map<String, QueryParameterValue>?> { 
    /**
     * A response whose meta or params is null comes out as a null map.
     */
    public override suspend fun collect(collector: FlowCollector<Map<String, QueryParameterValue>?>) = upstream.collect(`ProductListViewModel$special$$inlined$map$3$2`(collector))
}
