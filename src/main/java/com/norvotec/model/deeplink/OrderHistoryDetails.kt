/*
 * Deep-link destination carrying only a required order code from the JSON key order_code.
 */
package com.norvotec.model.deeplink

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OrderHistoryDetails(
    @Json(name = "order_code") val orderCode: String,
) : DeepLinkDestination
