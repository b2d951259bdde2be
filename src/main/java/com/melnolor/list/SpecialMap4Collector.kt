/*
 * Rebuilds each upstream LoadState as the same kind of state carrying only the PaginatedList from
 * ProductListViewModel.ProductListData, so downstream never sees the wider data type. Any value
 * that is not a LoadState, or whose payload is not ProductListData, makes the cast throw.
 */
package com.melnolor.list

import com.melnolor.loading.LoadState
import com.melnolor.utils.PaginatedList
import com.norvotec.refactormodel.RefactorProduct
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.flow.FlowCollector

/**
 * convert to paginatedList
 */

@OptIn(InternalCoroutinesApi::class)
public final class `ProductListViewModel$special$$inlined$map$4$2`<T> constructor(collector: FlowCollector<LoadState<PaginatedList<RefactorProduct>>>): FlowCollector<T> {
    
    private final val downstream = collector
    public override suspend fun emit(value: T) {
        // With no else branch, these four cases must cover every LoadState subtype, so adding a
        // subtype needs a new branch here.
        val rtn1: LoadState<PaginatedList<RefactorProduct>> = when(val state = (value as LoadState<*>)) {
            LoadState.Idle -> {
                LoadState.Idle
            }
                
            is LoadState.Error<*> -> {
                // The nullable cast keeps a missing prevData as a null list, while the error
                // itself is passed through untouched.
                val rtn2: LoadState<PaginatedList<RefactorProduct>> = LoadState.Error<PaginatedList<RefactorProduct>>(state.error, (state.prevData as ProductListViewModel.ProductListData?)?.paginatedList)
                rtn2
            }
                
            is LoadState.InProgress<*> -> {
                // A first load with no previous data becomes InProgress with a null list.
                val rtn3: LoadState<PaginatedList<RefactorProduct>> = LoadState.InProgress<PaginatedList<RefactorProduct>>((state.prevData as ProductListViewModel.ProductListData?)?.paginatedList)
                rtn3
            }
                
            is LoadState.Content<*> -> {
                // The cast is non-null here, so Content holding null data throws instead of
                // emitting.
                val rtn4: LoadState<PaginatedList<RefactorProduct>> = LoadState.Content<PaginatedList<RefactorProduct>>((state.data as ProductListViewModel.ProductListData).paginatedList)
                rtn4
            }
            
        }
        
        // Emit suspends until downstream has taken the value, so a slow consumer holds back
        // upstream.
        return downstream.emit(rtn1)
    }
}
