/*
 * Holds an optional success flag, URL and customer, with the customer read from the JSON key
 * "user".
 */
package com.norvotec.refactorresponse

import com.norvotec.refactormodel.RefactorCustomer
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RestOneTimeSignInResponse(
    val success: Boolean? = null,
    val url: String? = null,
    @Json(name = "user") val customer: RefactorCustomer? = null
)
