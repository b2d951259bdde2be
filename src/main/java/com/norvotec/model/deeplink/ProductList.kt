/*
 * Deep link destination for a product listing, filtered by optional categories, brand, department
 * and collection, plus optional query parameters read from query_params.
 */
package com.norvotec.model.deeplink

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProductList(
    val categories: List<String>?,
    val brand: String?,
    val department: String?,
    val collection: String?,
    @Json(name = "query_params")
    val queryParameters: Map<String, List<String>>?
): DeepLinkDestination
