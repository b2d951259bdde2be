package com.norvotec.refactormodel

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The courier of a tracked shipment. All five keys are required.
 */
@JsonClass(generateAdapter = true)
data class RestCourier(
    val url: String,
    @Json(name = "image") val imageUrl: String,
    val name: String,
    val code: String,
    val phone: String,
)
