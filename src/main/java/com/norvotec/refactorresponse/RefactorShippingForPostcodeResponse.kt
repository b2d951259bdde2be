/*
 * Holds a postcode's shipping cost, from JSON key shipping, or an error; all default null.
 */
package com.norvotec.refactorresponse

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RefactorShippingForPostcodeResponse  (
    val postcode: String? = null,
    @Json(name = "shipping") val shippingCost: Double? = null,
    val error: String? = null
)
