/*
 * Carries the texts, flags and optional credit offer for an order offer's cart display. Every
 * property has a default, so JSON lacking any key can still be decoded. All properties are
 * non-null except creditOffer.
 */
package com.norvotec.refactorresponse

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MelnolorFirstOrderOfferConfig(
    @Json(name = "advertise") val advertise: Boolean = false,
    @Json(name = "cart_subtitle") val cartSubtitle: String = "",
    @Json(name = "cart_subtitle_eligible") val cartSubtitleEligible: String = "",
    @Json(name = "cart_terms_conditions") val cartTermsConditions: String = "",
    @Json(name = "cart_title") val cartTitle: String = "",
    @Json(name = "cart_title_eligible") val cartTitleEligible: String = "",
    @Json(name = "credit_offer") val creditOffer: MelnolorFirstBonusOffer? = null,
    @Json(name = "title") val title: String = "",
)
