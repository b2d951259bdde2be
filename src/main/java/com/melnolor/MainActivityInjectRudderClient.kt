/*
 * Provides the RudderClient used by MainActivity as a deferred Koin lookup in the callbacks'
 * scope.
 */
package com.melnolor

import android.content.ComponentCallbacks
import com.melnolor.utils.ViewUtils
import com.rudderstack.android.sdk.core.RudderClient
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

/**
 * Resolves the [RudderClient] injected into MainActivity.
 */
class MainActivityInjectRudderClient(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?,
) : Function0<RudderClient> {
    /**
     * Looks up RudderClient with the given qualifier and parameters; nothing is cached between
     * calls.
     */
    override fun invoke(): RudderClient = ViewUtils.getScope(callbacks).get(
        RudderClient::class,
        qualifier,
        parameters
    )
}
