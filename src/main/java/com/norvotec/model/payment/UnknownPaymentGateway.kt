/*
 * Describes a fallback gateway whose slug carries a NullToEmptyString qualifier and whose
 * extra_data map may be null or absent, while supports_prefill stays required.
 */
package com.norvotec.model.payment

import com.norvotec.api.adapter.NullToEmptyString
import com.norvotec.api.adapter.NullToFalseBoolean
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import payment.OrderPaymentGateway

@JsonClass(generateAdapter = true)
data class UnknownPaymentGateway(
    @NullToEmptyString override val slug: String,
    @Json(name = "extra_data") val extraData: Map<String, Any>?,
    @NullToFalseBoolean @Json(name = "supports_prefill") val supportsPrefill: Boolean,
) : OrderPaymentGateway
