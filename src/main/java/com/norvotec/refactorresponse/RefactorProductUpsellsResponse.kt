/*
 * Holds the product list found under the JSON key objects, or null when that key is absent.
 */
package com.norvotec.refactorresponse

import com.norvotec.refactormodel.RefactorProduct
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RefactorProductUpsellsResponse(
    @Json(name = "objects")
    val products: List<@JvmSuppressWildcards RefactorProduct>? = null
)
