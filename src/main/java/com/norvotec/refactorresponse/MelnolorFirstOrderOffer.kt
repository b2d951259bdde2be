/*
 * Holds one order offer: an optional offer configuration and a cart-eligibility flag, both
 * defaulted.
 */
package com.norvotec.refactorresponse

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MelnolorFirstOrderOffer(
    @Json(name = "offer_config") val orderOffer: MelnolorFirstOrderOfferConfig? = null,
    @Json(name = "is_eligible_cart") val isEligibleCart: Boolean = false,
)
