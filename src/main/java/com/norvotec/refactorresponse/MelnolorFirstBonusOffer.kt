/*
 * Holds a bonus credit offer read from snake_case keys; each field defaults to an empty string
 * when its key is absent.
 */
package com.norvotec.refactorresponse

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MelnolorFirstBonusOffer (
   @Json(name = "credit_value") val creditValue: String = "",
   @Json(name = "credit_minimum_order_value") val creditMinimumOrderValue: String = "",
   @Json(name = "credit_terms") val creditTerms: String = ""
)
