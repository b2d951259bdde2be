/*
 * Flow collector that passes loaded filter lists to the view model. Load states whose data is null
 * are skipped, so no update happens for them.
 */
package com.melnolor.list.filter

import com.melnolor.loading.LoadState
import com.norvotec.refactorresponse.Filter
import kotlinx.coroutines.flow.FlowCollector

internal class FilterStateCollector(
    private val viewModel: FilterViewModel
) : FlowCollector<LoadState<List<Filter>>> {

    override suspend fun emit(state: LoadState<List<Filter>>) {
        state.data?.let {
            viewModel.onFiltersLoaded(it)
        }
    }
}
