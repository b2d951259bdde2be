/*
 * Wraps an untyped upstream flow as a flow of RestProductListResponse. Each collect call starts a
 * new upstream collection and hands every value to a
 * `ProductListViewModel$special$$inlined$map$2$2` that holds the caller's collector.
 */
package com.melnolor.list

import com.norvotec.refactorresponse.RestProductListResponse
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

@OptIn(InternalCoroutinesApi::class)
public class `ProductListViewModel$special$$inlined$map$2`(@PublishedApi internal val upstream: Flow<Any?>) : Flow<RestProductListResponse> { 
    /**
     * Nothing runs until this is called, and every call collects upstream again.
     */
    public override suspend fun collect(collector: FlowCollector<RestProductListResponse>) = upstream.collect(`ProductListViewModel$special$$inlined$map$2$2`(collector))
}
