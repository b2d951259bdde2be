/*
 * Payment gateway reply: result text and optional order state, both exposed through
 * RetryablePaymentResponse, plus an optional url.
 */
package com.norvotec.refactorresponse

import com.norvotec.refactormodel.RefactorOrder
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RefactorZipPayResponse(
    @Json(name = "gateway_result") override val gatewayResult: String?,
    @Json(name = "order_state") override val orderState: RefactorOrder? = null,
    val url: String? = null
) : RetryablePaymentResponse
