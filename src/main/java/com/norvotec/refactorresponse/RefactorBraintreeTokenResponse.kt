/*
 * Moshi model of a client token; a reply without client_token fails to parse.
 */
package com.norvotec.refactorresponse

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RefactorBraintreeTokenResponse(
    @Json(name = "client_token") val token: String,
)
