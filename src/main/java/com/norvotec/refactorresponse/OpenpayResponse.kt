/*
 * A payment gateway reply implementing RetryablePaymentResponse through gatewayResult and
 * orderState; the optional form defaults to null when absent.
 */
package com.norvotec.refactorresponse

import com.norvotec.refactormodel.RefactorOrder
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OpenpayResponse(
        @Json(name = "gateway_result")
        override val gatewayResult: String?,
        @Json(name = "order_state")
        override val orderState: RefactorOrder?,
        val form: OpenpayForm? = null
) : RetryablePaymentResponse
