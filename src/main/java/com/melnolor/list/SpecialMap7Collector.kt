/*
 * Reads each LoadState's data as ProductListData and asks the view model about its latestResponse.
 * A null data or a null response yields false, so downstream always gets a plain Boolean.
 */
package com.melnolor.list

import com.melnolor.loading.LoadState
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits true when the latest response of the loaded data has K1 applied.
 */
@OptIn(InternalCoroutinesApi::class)
public final class `ProductListViewModel$special$$inlined$map$7$2`<T> constructor(collector: FlowCollector<Boolean>, viewModel: ProductListViewModel): FlowCollector<T> {
    
    private final val downstream = collector
    private final val viewModel = viewModel
    public override suspend fun emit(value: T) {
        // The closing `== true` turns a null from missing data into false.
        return downstream.emit(((value as LoadState<*>).data as ProductListViewModel.ProductListData?)?.let {
            var rtn3: Boolean = false
            // If latestResponse is null, this inner let yields null, and comparing it with true
            // gives false without calling the view model.
            if(it.latestResponse?.let {
                var rtn2: Boolean = false
                if(viewModel.isK1Applied(it)) { 
                    rtn2 = true
                }
                else
                    rtn2 = false
                rtn2
            } == true) { 
                rtn3 = true
            }
            else
                rtn3 = false
            rtn3
        } == true)
    }
}
