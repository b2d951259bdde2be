/*
 * Holds optional promo fields; every property defaults to null, so any subset of the JSON keys,
 * even none, builds an instance.
 */
package com.norvotec.refactormodel

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RestPromoDetails(
    @Json(name = "start")
    val startDate: String? = null,
    @Json(name = "finish")
    val finishDate: String? = null,
    @Json(name = "benefit_text")
    val benefitText: String? = null,
    @Json(name = "tooltip_text")
    val tooltipText: String? = null,
    val code: String? = null
)
