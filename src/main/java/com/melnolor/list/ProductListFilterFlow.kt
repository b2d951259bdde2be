/*
 * Wraps a flow of optional product list responses so collectors receive only first-page responses.
 * Each value goes through an OffsetZeroFilter around the downstream collector.
 */
package com.melnolor.list

import com.norvotec.refactorresponse.RestProductListResponse
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ProductListFilterFlow(private val source: Flow<RestProductListResponse?>) : Flow<RestProductListResponse?> {

    @InternalCoroutinesApi
    override suspend fun collect(collector: FlowCollector<RestProductListResponse?>) {
        safeCollect(collector)
    }

    @InternalCoroutinesApi
    private suspend fun safeCollect(collector: FlowCollector<RestProductListResponse?>) {
        // Each collection wraps its own collector in a new filter.
        source.collect(OffsetZeroFilter(collector))
    }
}
