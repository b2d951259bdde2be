/*
 * Nullable postcode and state, the latter read from JSON key state_code.
 */
package com.norvotec.refactorresponse

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RefactorProductStockDestination(
    val postcode: String?,
    @Json(name = "state_code")
    val state: String?,
)
