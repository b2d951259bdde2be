/*
 * Carries a nullable gateway_result string, an optional RefactorOrder order_state and an optional
 * url, and supplies the first two to RetryablePaymentResponse; gatewayResult() returns the same
 * property.
 */
package com.norvotec.refactorresponse

import com.norvotec.refactormodel.RefactorOrder
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RefactorLatitudePayResponse (
    @Json(name = "gateway_result")
    override val gatewayResult: String?,
    @Json(name = "order_state")
    override val orderState: RefactorOrder? = null,
    val url: String? = null
) : RetryablePaymentResponse {

    fun gatewayResult(): String? = gatewayResult

}
