/*
 * Express shipping availability and its cost, mapped from snake_case JSON names.
 */
package com.norvotec.refactorresponse

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ExpressShippingResponse(
    @Json(name = "express_shipping")
    val hasExpressShipping: Boolean,

    @Json(name = "express_shipping_amount")
    val expressShippingAmount: Double
)
