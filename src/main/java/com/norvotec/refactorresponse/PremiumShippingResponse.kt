/*
 * Holds a required premium shipping flag and an optional amount, read from premium_shipping and
 * premium_shipping_amount.
 */
package com.norvotec.refactorresponse

import com.norvotec.api.adapter.NullToFalseBoolean
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PremiumShippingResponse(
    @NullToFalseBoolean
    @Json(name = "premium_shipping")
    val hasPremiumShipping: Boolean,
    @Json(name = "premium_shipping_amount")
    val premiumShippingAmount: Double? = null,
)
