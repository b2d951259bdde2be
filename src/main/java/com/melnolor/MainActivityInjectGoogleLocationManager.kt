/*
 * Defers resolving MainActivity's GoogleLocationManager to invoke time, looking it up in the
 * callbacks' Koin scope.
 */
package com.melnolor

import android.content.ComponentCallbacks
import com.melnolor.location.GoogleLocationManager
import com.melnolor.utils.ViewUtils
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

/**
 * Resolves the [GoogleLocationManager] injected into MainActivity.
 */
class MainActivityInjectGoogleLocationManager(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?,
) : Function0<GoogleLocationManager> {
    /**
     * Repeats the lookup on each call and caches nothing; Koin throws when no
     * GoogleLocationManager definition matches the qualifier.
     */
    override fun invoke(): GoogleLocationManager = ViewUtils.getScope(callbacks).get(
        GoogleLocationManager::class,
        qualifier,
        parameters
    )
}
