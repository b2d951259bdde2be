/*
 * Describes a payment gateway as read from JSON. Every field is optional, so a missing key falls
 * back to null or false. client_id, tokens, extra_data and supports_prefill map to differently
 * named properties, and qualifier annotations pick the adapters for tokens and supports_prefill.
 */
package com.norvotec.refactormodel

import com.norvotec.api.adapter.NullToFalseBoolean
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RefactorPaymentGateway(
    val type: String? = null,

    val key: String? = null,

    @Json(name = "client_id")
    val clientID: String? = null,

    @GatewayTokens @Json(name = "tokens")
    val tokenWrappers: List<GatewayTokenWrapper>? = null,

    val name: String? = null,

    val slug: String? = null,

    val title: String? = null,

    val data: RefactorPaymentGatewayData? = null,

    @Json(name = "extra_data")
    val extra: RefactorPaymentGatewayExtraData? = null,

    @NullToFalseBoolean @Json(name = "supports_prefill")
    val supportsPrefill: Boolean = false
)
