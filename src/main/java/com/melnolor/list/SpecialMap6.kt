/*
 * Turns a sort-order flow into a Boolean flow. Each collection wraps the caller's collector in
 * `ProductListViewModel$special$$inlined$map$6$2`, which compares every order against
 * PRODUCT_SORT_ORDER_DEFAULT.
 */
package com.melnolor.list

import com.melnolor.list.taskBar.ProductListSortOrder
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

@OptIn(InternalCoroutinesApi::class)
public class `ProductListViewModel$special$$inlined$map$6`(@PublishedApi internal val upstream: Flow<ProductListSortOrder>) : Flow<Boolean> { 
    public override suspend fun collect(collector: FlowCollector<Boolean>) = upstream.collect(`ProductListViewModel$special$$inlined$map$6$2`(collector))
}
