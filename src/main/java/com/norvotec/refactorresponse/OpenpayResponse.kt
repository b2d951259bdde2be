package com.norvotec.refactorresponse

import api.adapter.PaymentAttemptResult
import com.norvotec.refactormodel.RefactorOrder
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A missing or null gateway_result or order_state reads as null. form defaults to null when
 * absent.
 */
@JsonClass(generateAdapter = true)
data class OpenpayResponse(
        @Json(name = "gateway_result")
        override val gatewayResult: String?,
        @Json(name = "order_state")
        val orderState: RefactorOrder?,
        val form: OpenpayForm? = null
) : PaymentAttemptResult
