package com.klarna.mobile.sdk.core.osm

import com.klarna.mobile.sdk.api.KlarnaEnvironment
import com.klarna.mobile.sdk.api.KlarnaRegion
import com.klarna.mobile.sdk.api.KlarnaTheme

/**
 * Data class wrapping the clientId, placementKey, locale, purchaseAmount, environment, region, theme
 * which are used as parameters to request the placement configuration.
 */
internal data class OSMClientParams(
    var clientId: String?,
    var placementKey: String?,
    var locale: String,
    var purchaseAmount: Long?,
    var environment: KlarnaEnvironment?,
    var region: KlarnaRegion?,
    var theme: KlarnaTheme
)
