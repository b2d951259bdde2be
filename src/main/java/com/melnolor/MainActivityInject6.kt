package com.melnolor

import android.content.ComponentCallbacks
import com.melnolor.utils.ViewUtils
import com.rudderstack.android.sdk.core.RudderClient
import p8.a_2

/**
 * Resolves the [RudderClient] injected into MainActivity.
 */
class MainActivityInject6(
    private val callbacks: ComponentCallbacks,
    private val qualifier: a_2?,
    private val parameters: Function0<*>?,
) : Function0<RudderClient> {
    /**
     * The result comes from the scope's resolution call; this class keeps no reference to the
     * returned client.
     */
    override fun invoke(): RudderClient = ViewUtils.getScope(callbacks).b(
        parameters,
        RudderClient::class,
        qualifier
    )
}
