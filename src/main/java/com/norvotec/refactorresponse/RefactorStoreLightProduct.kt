/*
 * Wraps a single optional RefactorProduct found under the JSON key storeproduct, with no default
 * value.
 */
package com.norvotec.refactorresponse

import com.norvotec.refactormodel.RefactorProduct
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RefactorStoreLightProduct(
    @Json(name = "storeproduct")
    val product: RefactorProduct?
)
