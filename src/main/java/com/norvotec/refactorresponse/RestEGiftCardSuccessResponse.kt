/*
 * Holds a successful e-gift card reply: the JSON expired_at key fills expiryDate, and both amounts
 * are nullable Doubles defaulting to null.
 */
package com.norvotec.refactorresponse

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RestEGiftCardSuccessResponse(
    @Json(name = "collection_title") val collectionTitle: String? = null,
    @Json(name = "collection_url") val collectionUrl: String? = null,
    @Json(name = "expired_at") val expiryDate: String? = null,
    @Json(name = "minimum_order_value") val minimumOrderValue: Double? = null,
    val value: Double? = null,
)
