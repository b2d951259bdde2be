package com.norvotec.refactorresponse

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Response object after an SMS verification has been sent out.
 *
 * @property success The phone number was sent an SMS verification.
 * @property phoneEnding Partial phone number, the ending of a phone number.
 *
 */
@JsonClass(generateAdapter = true)
public data class SMSResponse(val success: Boolean, @Json(name = "phone_ending")
    val phoneEnding: String)
