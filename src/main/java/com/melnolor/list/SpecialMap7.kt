/*
 * Turns a LoadState flow into a Boolean flow. The view model is kept so that the collector it
 * builds can call isK1Applied on each state's latest response.
 */
package com.melnolor.list

import com.melnolor.loading.LoadState
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

@OptIn(InternalCoroutinesApi::class)
public class `ProductListViewModel$special$$inlined$map$7`(@PublishedApi internal val upstream: Flow<LoadState<*>>, @PublishedApi internal val viewModel: ProductListViewModel) : Flow<Boolean> { 
    /**
     * The same viewModel instance is shared by every collection.
     */
    public override suspend fun collect(collector: FlowCollector<Boolean>) = upstream.collect(`ProductListViewModel$special$$inlined$map$7$2`(collector, viewModel))
}
