/*
 * Holds a single required code string as a Moshi JSON request body.
 */
package com.norvotec.refactorrequest

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RestGiftCardRedemptionRequest(
    val code: String
)
