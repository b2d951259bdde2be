/*
 * Wraps the offers list, which stays null when offers is absent or null.
 */
package com.norvotec.refactorresponse

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MelnolorFirstBonusOfferResponse(
   @Json(name = "offers") val offers: List<MelnolorFirstCreditOffer>? = null
)
