/*
 * Wraps the product list sent under the JSON key objects; a missing key leaves products null.
 */
package com.norvotec.refactorresponse

import com.norvotec.refactormodel.RefactorProduct
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RefactorProductListLikeResponse(
    @Json(name = "objects") val products: List<RefactorProduct>? = null
)
