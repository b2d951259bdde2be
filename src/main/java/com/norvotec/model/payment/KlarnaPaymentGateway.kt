/*
 * Model of a gateway whose extra_data is an optional map of arbitrary JSON. Its @Json names and
 * the NullToFalseBoolean qualifier steer how Moshi maps the fields.
 */
package com.norvotec.model.payment

import com.norvotec.api.adapter.NullToFalseBoolean
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import payment.OrderPaymentGateway

@JsonClass(generateAdapter = true)
data class KlarnaPaymentGateway(
    override val slug: String,
    @Json(name = "extra_data") val extraData: Map<String, Any?>?,
    @NullToFalseBoolean
    @Json(name = "supports_prefill")
    val supportsPrefill: Boolean
) : OrderPaymentGateway
