package com.norvotec.refactorresponse

import com.norvotec.refactormodel.RefactorProduct
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Data Holder for Trending Products
 */
@JsonClass(generateAdapter = true)
data class RefactorTrendingProductsResponse(
    @Json(name = "objects")
    val products: List<RefactorProduct>? = null
)
