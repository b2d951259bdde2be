/*
 * Turns each nullable product list response into navigation lists by asking the view model,
 * passing a result downstream only when one exists.
 */
package com.melnolor.list

import com.norvotec.refactorresponse.RestProductListResponse
import com.melnolor.list.navigations.NavigationListState
import kotlinx.coroutines.flow.FlowCollector

internal class NavigationListCollector(
    private val downstream: FlowCollector<List<NavigationListState>>,
    private val viewModel: ProductListViewModel
) : FlowCollector<RestProductListResponse?> {

    override suspend fun emit(value: RestProductListResponse?) {
        // A null response, null display or null result from getNavigationLists emits nothing for
        // that value.
        value?.display?.let { display ->
            viewModel.getNavigationLists(display)?.let { list ->
                downstream.emit(list)
            }
        }
    }
}
