/*
 * Holds an optional expiry date string and card value, read from the keys "expired_at" and
 * "card_value".
 */
package com.norvotec.refactorresponse

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RestPhysicalGiftCardSuccessResponse(
    @Json(name = "expired_at") val expiryDate: String? = null,
    @Json(name = "card_value") val value: Double? = null
)
