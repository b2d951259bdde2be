package com.norvotec.refactorresponse

import com.norvotec.refactormodel.RefactorOrder
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import api.adapter.PaymentAttemptResult

@JsonClass(generateAdapter = true)
data class RefactorLatitudePayResponse (
    @Json(name = "gateway_result")
    private val gatewayResult: String?,
    @Json(name = "order_state")
    val orderState: RefactorOrder? = null,
    val url: String? = null
) : PaymentAttemptResult {

    /**
     * The property is private, so this method is its only reader, and the adapter serializes
     * through it.
     */
    override fun gatewayResult(): String? = gatewayResult

}
