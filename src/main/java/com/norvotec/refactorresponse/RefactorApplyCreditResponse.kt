/*
 * Moshi-generated model of a credit-application reply: an optional gateway result text and the
 * resulting order state.
 */
package com.norvotec.refactorresponse

import com.norvotec.refactormodel.RefactorOrder
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RefactorApplyCreditResponse(
    @Json(name = "gateway_result") val gatewayResult: String? = null,
    @Json(name = "order_state") val orderState: RefactorOrder? = null,
)
