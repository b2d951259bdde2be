package com.melnolor.list

import com.melnolor.list.taskBar.ProductListSortOrder
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits true when a sort order other than the default is selected.
 */
@OptIn(InternalCoroutinesApi::class)
public final class `ProductListViewModel$special$$inlined$map$6$2`<T> constructor(collector: FlowCollector<Boolean>): FlowCollector<T> {
    
    private final val downstream = collector
    public override suspend fun emit(value: T) {
        // The test is plain inequality, so every sort order except the default yields true.
        return downstream.emit((value as ProductListSortOrder) != ProductListSortOrder.PRODUCT_SORT_ORDER_DEFAULT)
    }
}
