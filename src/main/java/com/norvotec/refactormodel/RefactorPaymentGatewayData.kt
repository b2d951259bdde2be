/*
 * Holds a gateway's urls and redirect_url values as nullable strings. Each is marked with its own
 * qualifier annotation, which picks the adapter used for it.
 */
package com.norvotec.refactormodel

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RefactorPaymentGatewayData(
    @PaymentGatewayDataUrl
    @Json(name = "urls")
    val url: String?,
    @PaymentGatewayDataRedirectUrl
    @Json(name = "redirect_url")
    val redirectUrl: String?
)
