/*
 * Holds a gift-card error reply: the JSON code key fills message, alongside its error type.
 */
package com.norvotec.refactorresponse

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RestGiftCardErrorResponse(
    @Json(name = "code")
    @GiftCardErrorMessage
    val message: String? = null,
    @Json(name = "error_type") val errorType: String? = null,
)
