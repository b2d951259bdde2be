/*
 * Payment response holding gateway_result, an optional order_state and an optional token. The
 * first two fulfil RetryablePaymentResponse's properties.
 */
package com.norvotec.refactorresponse

import com.norvotec.refactormodel.RefactorOrder
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RefactorAfterPayResponse(
    @Json(name = "gateway_result")
    override val gatewayResult: String?,

    @Json(name = "order_state")
    override val orderState: RefactorOrder? = null,

    val token: String? = null,
) : RetryablePaymentResponse {
    fun gatewayResult(): String? = gatewayResult
}
