/*
 * Streams paged product-list loading as load states. Each round emits in-progress, then fetches a
 * page of 30 with the sort order, filter and offset applied. It appends that page and emits
 * content or an error, then suspends until a next-page event.
 */
package com.melnolor.list

import com.melnolor.common.errors.ApiException
import com.melnolor.common.errors.Errors
import com.melnolor.list.taskBar.ProductListSortOrder
import com.melnolor.loading.LoadState
import com.melnolor.utils.PaginatedList
import com.norvotec.model.QueryParametersBuilder
import com.norvotec.model.toBuilder
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first

class LoadStateFlowBlock(
    private val model: ProductListViewModel,
    private val sortOrder: ProductListSortOrder,
    private val filter: (QueryParametersBuilder.() -> Unit)?
) {
    suspend operator fun invoke(collector: FlowCollector<LoadState<ProductListViewModel.ProductListData>>) {
        // Null until the first successful fetch, so the loop always runs at least once.
        var data: ProductListViewModel.ProductListData? = null
        // Keep loading pages until the latest response reports that no further page exists
        while (data?.latestResponse?.meta?.hasNext != false) {
            collector.emit(LoadState.InProgress(data))
            val query = model.inputQueryParams.toBuilder().apply {
                // A sort order without an API name removes any inherited order_by.
                sortOrder.apiName?.also { this["order_by"] = it } ?: this.remove("order_by")
                filter?.also { it(this) }
                // Offset is the number of items loaded so far, e.g. 60 after two full pages.
                model.setPagination(
                    this,
                    data?.paginatedList?.size() ?: 0,
                    30,
                )
            }.build()
            try {
                val response = model.productListRepository.fetchQuery(query)
                val paginatedList = data?.paginatedList?.addPage(response.products)
                    ?: PaginatedList(items = response.products)
                data = ProductListViewModel.ProductListData(
                    latestResponse = response,
                    paginatedList = paginatedList,
                )
                // Later rounds build on the parameters the server echoed back.
                model.inputQueryParams = response.meta?.params ?: mapOf()
                collector.emit(LoadState.Content(data))
            } catch (error: ApiException) {
                Errors._recordError(error)
                // Data is left unchanged, so the next round retries the same offset.
                collector.emit(LoadState.Error(error, data))
            }
            model.inputLoadNextPageEvent.first()
        }
    }
}
