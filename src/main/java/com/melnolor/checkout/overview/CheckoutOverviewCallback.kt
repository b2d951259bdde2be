package com.melnolor.checkout.overview

import app.config.RemoteConfigRepository
import com.melnolor.expresscheckout.model.ExpressCheckoutFeature

/** A feature without a remote config key is always enabled. */
internal fun isFeatureEnabled(
    remoteConfig: RemoteConfigRepository,
): (ExpressCheckoutFeature) -> Boolean = { feature ->
    val key = feature.remoteConfigKey
    if (key != null) remoteConfig.getBoolean(key) else true
}
