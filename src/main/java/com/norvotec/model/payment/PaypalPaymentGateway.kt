/*
 * Describes a payment gateway whose extra_data is a typed PaypalData object rather than a
 * free-form map, alongside a required slug and supports_prefill flag.
 */
package com.norvotec.model.payment

import com.norvotec.api.adapter.NullToFalseBoolean
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import payment.OrderPaymentGateway

@JsonClass(generateAdapter = true)
data class PaypalPaymentGateway(
    override val slug: String,
    @Json(name = "extra_data") val extraData: PaypalData,
    @NullToFalseBoolean @Json(name = "supports_prefill") val supportsPrefill: Boolean,
) : OrderPaymentGateway {

    /**
     * Its two strings may be null; only paylater_available is required.
     */
    @JsonClass(generateAdapter = true)
    data class PaypalData(
        val billingAgreementEmail: String?,
        val currency: String?,
        @NullToFalseBoolean @Json(name = "paylater_available") val payLaterAvailable: Boolean,
    )
}
