/*
 * Models a feedback order as JSON: a required order code and item list, and an optional first
 * name.
 */
package com.norvotec.refactorresponse

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FeedbackResponse(
    @Json(name = "order_code")
    val orderCode: String,
    @Json(name = "first_name")
    val firstName: String? = null,
    val items: List<FeedbackItem>
)
