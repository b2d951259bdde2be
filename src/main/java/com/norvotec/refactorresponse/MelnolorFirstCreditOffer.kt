/*
 * Holds one credit offer and its advertise flag, with defaults so Moshi can decode partial JSON.
 */
package com.norvotec.refactorresponse

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MelnolorFirstCreditOffer(
    @Json(name = "credit_offer") val creditOffer: MelnolorFirstBonusOffer? = null,
    @Json(name = "advertise") val advertise: Boolean = false,
)
