/*
 * Deep-link destination holding three required strings, read from the JSON keys order_code, salt
 * and key.
 */
package com.norvotec.model.deeplink

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OrderAbandonment(
    @Json(name = "order_code") val orderCode: String,
    val salt: String,
    val key: String,
) : DeepLinkDestination
