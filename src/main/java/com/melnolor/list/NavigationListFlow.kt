/*
 * Exposes navigation lists derived from product list responses as a flow; every collection shares
 * the given view model and starts its own upstream collection through a new
 * NavigationListCollector.
 */
package com.melnolor.list

import com.norvotec.refactorresponse.RestProductListResponse
import com.melnolor.list.navigations.NavigationListState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class NavigationListFlow(
    private val upstream: Flow<RestProductListResponse?>,
    private val viewModel: ProductListViewModel
) : Flow<List<NavigationListState>> {

    override suspend fun collect(collector: FlowCollector<List<NavigationListState>>) {
        upstream.collect(
            NavigationListCollector(
                downstream = collector,
                viewModel = viewModel
            )
        )
    }
}
