/*
 * Describes an "osm" analytics event built from client parameters plus an optional browser URL and
 * endpoint. asMap flattens it into an insertion-ordered map for reporting.
 */
package com.klarna.mobile.sdk.core.analytics.model.payload.osm

import com.klarna.mobile.sdk.core.analytics.model.payload.AnalyticsPayload
import com.klarna.mobile.sdk.core.osm.OSMClientParams

internal data class OSMPayload(
    val clientParams: OSMClientParams,
    val browserUrl: String?,
    val endpoint: String?
) : AnalyticsPayload {

    companion object {
        /**
         * create always leaves browserUrl null, and endpoint stays null when it is omitted.
         */
        fun create(clientParams: OSMClientParams, endpoint: String? = null): OSMPayload =
            OSMPayload(clientParams = clientParams, browserUrl = null, endpoint = endpoint)
    }

    override fun getEventName() = "osm"

    /**
     * A null amount, environment or region becomes a null entry rather than being dropped. Theme
     * is read without a null check, and enums are reported by name.
     */
    override fun asMap(): Map<String, @JvmWildcard Any?> = linkedMapOf(
        "clientId" to clientParams.clientId,
        "placementKey" to clientParams.placementKey,
        "locale" to clientParams.locale,
        "purchaseAmount" to clientParams.purchaseAmount?.toString(),
        "environment" to clientParams.environment?.name,
        "region" to clientParams.region?.name,
        "theme" to clientParams.theme.name,
        "browserUrl" to browserUrl,
        "endpoint" to endpoint
    )
}
