/*
 * Wraps the required list found under the JSON name objects as plans.
 */
package com.norvotec.refactorresponse

import com.norvotec.refactormodel.RefactorStoreProduct
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RefactorMelnolorFirstPlansResponse(
    @Json(name = "objects")
    val plans: List<RefactorStoreProduct>
)
