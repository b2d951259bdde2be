/*
 * Holds one payment gateway entry as an OrderPaymentGateway, with its JSON names set by annotation
 * and supports_prefill read through the NullToFalseBoolean qualifier.
 */
package com.norvotec.model.payment

import com.norvotec.api.adapter.NullToFalseBoolean
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import payment.OrderPaymentGateway

@JsonClass(generateAdapter = true)
data class ZipPaymentGateway(
    override val slug: String,
    @Json(name = "extra_data")
    val extraData: Map<String, Any>?,
    @NullToFalseBoolean
    @Json(name = "supports_prefill")
    val supportsPrefill: Boolean
) : OrderPaymentGateway
