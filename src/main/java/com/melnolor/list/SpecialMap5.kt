/*
 * Maps a flow of FilterAppliedState to its hasMetaParamsChanged flag. Each collection routes
 * values through `ProductListViewModel$special$$inlined$map$5$2` around the caller's collector.
 */
package com.melnolor.list

import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

@OptIn(InternalCoroutinesApi::class)
public class `ProductListViewModel$special$$inlined$map$5`(@PublishedApi internal val upstream: Flow<ProductListViewModel.FilterAppliedState>) : Flow<Boolean?> { 
    public override suspend fun collect(collector: FlowCollector<Boolean?>) = upstream.collect(`ProductListViewModel$special$$inlined$map$5$2`(collector))
}
