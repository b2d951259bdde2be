/*
 * Narrows any LoadState flow to LoadState of PaginatedList<RefactorProduct>. Every upstream state
 * passes through `ProductListViewModel$special$$inlined$map$4$2`, which keeps the state kind and
 * swaps ProductListData for its paginated list.
 */
package com.melnolor.list

import com.melnolor.loading.LoadState
import com.melnolor.utils.PaginatedList
import com.norvotec.refactormodel.RefactorProduct
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * convert to paginatedList
 */
@OptIn(InternalCoroutinesApi::class)
public class `ProductListViewModel$special$$inlined$map$4`(@PublishedApi internal val upstream: Flow<LoadState<*>>) : Flow<LoadState<PaginatedList<RefactorProduct>>> { 
    /**
     * Upstream is collected again for each collector.
     */
    public override suspend fun collect(collector: FlowCollector<LoadState<PaginatedList<RefactorProduct>>>) = upstream.collect(`ProductListViewModel$special$$inlined$map$4$2`(collector))
}
