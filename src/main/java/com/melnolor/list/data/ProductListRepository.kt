/*
 * Fetches product list pages from the API and turns any failure into a mapped API exception. Both
 * overloads wrap filter pairs in RetrofitMultiParamMap so that repeated names reach the request,
 * and both pass the environment name from the provider.
 */
package com.melnolor.list.data

import com.melnolor.common.errors.ApiExceptionMapper
import com.melnolor.list.product.getEnvironmentName
import com.norvotec.api.ApiClient
import com.norvotec.api.EnvironmentProvider
import com.norvotec.refactorresponse.RestProductListResponse

class ProductListRepository(
    private val apiClient: ApiClient,
    private val environmentProvider: EnvironmentProvider,
) {
    suspend fun fetchQuery(query: ProductListQuery, page: Int): RestProductListResponse {
        try {
            return apiClient.service().getProducts(
                RetrofitMultiParamMap(query.filters),
                query.categories,
                query.keywords,
                query.discountCode,
                null,
                null,
                page,
                true,
                true,
                environmentProvider.getEnvironmentName(),
            )
        } catch (e: Throwable) {
            // Any Throwable from the service call is rethrown through ApiExceptionMapper with
            // false as its second argument, so callers see only the mapped exception.
            throw ApiExceptionMapper.toApiException(e, false)
        }
    }

    suspend fun fetchQuery(params: LinkedHashMap<String, Any>): RestProductListResponse {
        try {
            return apiClient.service().getProductsWithParams(
                RetrofitMultiParamMap(params.asSequence().map {
                    // Each value becomes its toString, and a key that matches a known FilterField
                    // ignoring case is sent with that field's own spelling.
                    FilterQueryParameter(it.key, it.value.toString())
                }.toList()
                ),
                environmentProvider.getEnvironmentName(),
            )
        } catch (e: Throwable) {
            throw ApiExceptionMapper.toApiException(e, false)
        }
    }
}
