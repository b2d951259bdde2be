package com.norvotec.refactorresponse

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RefactorOrderError(
    @Json(name = "gift_card") val error: List<String>? = null,
) {
    /**
     * Joins the gift_card messages with single spaces. A missing list prints as an empty string.
     */
    override fun toString(): String {
        return error?.joinToString(" ") ?: ""
    }
}
