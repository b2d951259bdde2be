/*
 * A Google Pay gateway model whose JSON is mapped by Moshi-generated adapters. extra_data holds
 * GooglePayData, which in turn holds MerchantInfo.
 */
package com.norvotec.model.payment

import com.norvotec.api.adapter.NullToFalseBoolean
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import payment.OrderPaymentGateway

@JsonClass(generateAdapter = true)
data class GooglePayPaymentGateway(
    override val slug: String,
    @Json(name = "extra_data") val extraData: GooglePayData,
    @NullToFalseBoolean @Json(name = "supports_prefill") val supportsPrefill: Boolean
) : OrderPaymentGateway {
    @JsonClass(generateAdapter = true)
    data class GooglePayData(
        val environment: String,
        val merchantInfo: MerchantInfo,
        val gatewayMerchantId: String,
        val gateway: String
    )

    /**
     * Both fields are non-null, so each must be present in the JSON.
     */
    @JsonClass(generateAdapter = true)
    data class MerchantInfo(
        val merchantName: String,
        val merchantId: String
    )
}
