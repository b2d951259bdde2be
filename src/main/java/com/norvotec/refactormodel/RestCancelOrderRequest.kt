package com.norvotec.refactormodel

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** Request body for cancelling an order. */
@JsonClass(generateAdapter = true)
data class RestCancelOrderRequest(
    @Json(name = "reason") val reason: String,
    @Json(name = "refund_method") val refundMethod: String,
)
