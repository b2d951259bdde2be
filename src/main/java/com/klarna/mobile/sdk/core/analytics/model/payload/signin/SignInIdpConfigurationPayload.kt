/*
 * Reports identity-provider configuration as a "signInIdpConfiguration" analytics event. asMap
 * lists the three endpoints and the issuer in declaration order and keeps null values as entries.
 */
package com.klarna.mobile.sdk.core.analytics.model.payload.signin

import com.klarna.mobile.sdk.core.analytics.model.payload.AnalyticsPayload

internal data class SignInIdpConfigurationPayload(
    val configurationEndpoint: String?,
    val authEndpoint: String?,
    val tokenEndpoint: String?,
    val issuer: String?
) : AnalyticsPayload {

    companion object

    override fun getEventName() = "signInIdpConfiguration"

    override fun asMap(): Map<String, @JvmWildcard Any?> = linkedMapOf(
        "configurationEndpoint" to configurationEndpoint,
        "authEndpoint" to authEndpoint,
        "tokenEndpoint" to tokenEndpoint,
        "issuer" to issuer
    )
}
