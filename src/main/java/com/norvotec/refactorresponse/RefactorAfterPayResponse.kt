package com.norvotec.refactorresponse

import com.norvotec.refactormodel.RefactorOrder
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import api.adapter.PaymentAttemptResult

/**
 * The nullable gatewayResult has no default, so a direct Kotlin construction must always pass it.
 */
@JsonClass(generateAdapter = true)
data class RefactorAfterPayResponse(
    @Json(name = "gateway_result")
    val gatewayResult: String?,

    @Json(name = "order_state")
    val orderState: RefactorOrder? = null,

    val token: String? = null,
) : PaymentAttemptResult {
    /**
     * Satisfies PaymentAttemptResult by returning the value mapped from "gateway_result".
     */
    override fun gatewayResult(): String? = gatewayResult
}
