/*
 * Models a payment verification result read from JSON, with @Json giving the wire keys and
 * qualifier annotations applied to approved, fraudCheckRequired, amount, error and errors. Every
 * parameter has a default, so any key may be missing.
 */
package com.norvotec.refactorresponse

import com.melnolor.common.errors.ErrorString
import com.norvotec.api.adapter.NullToFalseBoolean
import com.norvotec.api.adapter.NullToZeroDouble
import com.norvotec.refactormodel.RefactorOrder
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * gatewayResult and orderState override RetryablePaymentResponse members. Parameter order and
 * types must match the getDeclaredConstructor call in
 * RefactorPaymentVerificationResponseJsonAdapter.
 */
@JsonClass(generateAdapter = true)
data class RefactorPaymentVerificationResponse(
    @Json(name = "gateway_result")
    override val gatewayResult: String? = null,

    @Json(name = "order_state")
    override val orderState: RefactorOrder? = null,

    @NullToFalseBoolean
    val approved: Boolean = false,

    @NullToFalseBoolean
    @Json(name = "fraud_check")
    val fraudCheckRequired: Boolean = false,

    @NullToZeroDouble
    val amount: Double = 0.0,

    @ErrorString
    @Json(name = "error")
    val error: String? = null,

    @ErrorString
    @Json(name = "errors")
    val errors: String? = null,

    @Json(name = "order_code")
    val orderID: String? = null,
    val reference: String? = null,

    val meta: PaymentMeta? = null,

    @Json(name = "authentication_data")
    val threeDsData: RefactorThreeDSAuthentication? = null
)  : RetryablePaymentResponse
