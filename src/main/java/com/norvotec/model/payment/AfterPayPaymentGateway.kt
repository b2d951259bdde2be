package com.norvotec.model.payment

import com.norvotec.api.adapter.NullToFalseBoolean
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import payment.OrderPaymentGateway

/**
 * Unlike the Adyen and CitiEpp gateways, this one has no publicKey. Only slug overrides a
 * OrderPaymentGateway member.
 */
@JsonClass(generateAdapter = true)
data class AfterPayPaymentGateway(
    override val slug: String,
    @Json(name = "extra_data") val extraData: AfterPayData,
    @NullToFalseBoolean @Json(name = "supports_prefill") val supportsPrefill: Boolean
) : OrderPaymentGateway {

    @JsonClass(generateAdapter = true)
    data class AfterPayData(
        val env: String,
        @Json(name = "country_code") val countryCode: String
    )
}
