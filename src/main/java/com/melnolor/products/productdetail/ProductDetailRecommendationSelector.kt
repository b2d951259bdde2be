/*
 * Reads the product detail loading state and returns recommendation data chosen by kind. Kind 0
 * gives the recommendation list and falls back to an empty list when any step from data to
 * recommendations is null. Any other kind gives the whole RecommendedResponse, or null. Both kinds
 * cast the state's value to LoadingState, so a value of any other type throws.
 */
package com.melnolor.products.productdetail

import androidx.compose.runtime.X0_2
import androidx.compose.runtime.e0_2
import com.melnolor.loading.LoadingState
import com.melnolor.products.productdetail.product.ProductDetailsData
import com.norvotec.model.RecommendedResponse

class ProductDetailRecommendationSelector(
    val kind: Int,
    state: e0_2<*>
) : () -> Any? {
    val productDataState: X0_2<*> = state

    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                val state = productDataState
                val data = (state.value as LoadingState<*>).data as ProductDetailsData?
                val recommended = data?.recommended
                val response = recommended?.data as RecommendedResponse?
                val recommendations = response?.recommendations
                return recommendations ?: emptyList<Any?>()
            }
            else -> {
                val state = productDataState
                val data = (state.value as LoadingState<*>).data as ProductDetailsData?
                return data?.recommended?.data as RecommendedResponse?
            }
        }
    }
}
