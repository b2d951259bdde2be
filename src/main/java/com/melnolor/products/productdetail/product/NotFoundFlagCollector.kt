/*
 * Reduces each product-detail loading state to a flag telling the downstream collector whether the
 * page was not found.
 */
package com.melnolor.products.productdetail.product

import com.melnolor.common.errors.ApiException
import com.melnolor.common.errors.ApiExceptionMapper
import com.melnolor.loading.LoadingState
import kotlinx.coroutines.flow.FlowCollector

class NotFoundFlagCollector(
    private val downstream: FlowCollector<Boolean>
) : FlowCollector<LoadingState<ProductDetailsData>> {

    override suspend fun emit(value: LoadingState<ProductDetailsData>) {
        // Null when there is no error, so loading and success states still emit, with false.
        val state = value.error?.let { error ->
            ApiExceptionMapper.toApiException(error, false)
        }
        // True only for a page-not-found error
        val isNotFound = (state is ApiException.PageNotFoundException)
        downstream.emit(isNotFound)
    }
}
