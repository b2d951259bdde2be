/*
 * Describes a payment gateway whose slug, free-form extra_data map and supports_prefill flag are
 * all required, with snake_case JSON keys bound through Moshi annotations.
 */
package com.norvotec.model.payment

import com.norvotec.api.adapter.NullToFalseBoolean
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import payment.OrderPaymentGateway

@JsonClass(generateAdapter = true)
data class LatitudePaymentGateway(
    override val slug: String,
    @Json(name = "extra_data") val extraData: Map<String, Any>,
    @NullToFalseBoolean @Json(name = "supports_prefill") val supportsPrefill: Boolean,
) : OrderPaymentGateway
