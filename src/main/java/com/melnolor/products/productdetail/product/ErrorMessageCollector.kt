/*
 * Maps each product-detail loading state to an error message for the downstream collector: a fixed
 * product-not-found string for a page-not-found error, the error's own display text otherwise, and
 * null when there is no error.
 */
package com.melnolor.products.productdetail.product

import com.melnolor.R
import com.melnolor.common.errors.ApiException
import com.melnolor.common.errors.ApiExceptionMapper
import com.melnolor.common.utils.ResourceStringProvider
import com.melnolor.loading.LoadingState
import kotlinx.coroutines.flow.FlowCollector

class ErrorMessageCollector(
    private val downstream: FlowCollector<String?>,
    private val productViewModel: ProductDetailViewModel
) : FlowCollector<LoadingState<ProductDetailsData>> {

    override suspend fun emit(state: LoadingState<ProductDetailsData>) {
        // Null when the state has no error, so the emitted message is null too.
        val apiException = state.error?.let {
            ApiExceptionMapper.toApiException(it, false)
        }
        val errorMessage = when (apiException) {
            is ApiException.PageNotFoundException ->
                (productViewModel.resolver as ResourceStringProvider).getString(R.string.product_not_found)

            else -> apiException?.displayText(productViewModel.resolver)
        }
        downstream.emit(errorMessage)
    }
}
