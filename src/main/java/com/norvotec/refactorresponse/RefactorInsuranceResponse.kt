/*
 * Holds a required insurance flag and amount; neither has a default, so the JSON must supply both.
 */
package com.norvotec.refactorresponse

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RefactorInsuranceResponse(@Json(name = "insurance") val hasInsurance: Boolean,
                                     @Json(name = "insurance_amount") val insuranceAmount: Double)
