/*
 * Describes a gateway with a required slug, an extra_data map that may be null, and a required
 * supports_prefill flag qualified with NullToFalseBoolean.
 */
package com.norvotec.model.payment

import com.norvotec.api.adapter.NullToFalseBoolean
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import payment.OrderPaymentGateway

@JsonClass(generateAdapter = true)
data class ZeroPaymentGateway(
    override val slug: String,
    @Json(name = "extra_data") val extraData: Map<String, Any>?,
    @NullToFalseBoolean @Json(name = "supports_prefill") val supportsPrefill: Boolean,
) : OrderPaymentGateway
