package com.norvotec.refactorresponse

import com.norvotec.api.adapter.NullToFalseBoolean
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A response without melnolor_club leaves success false through the constructor default.
 */
@JsonClass(generateAdapter = true)
data class RefactorJoinClubResponse(
    @NullToFalseBoolean
    @Json(name = "melnolor_club")
    val success: Boolean = false,
)
