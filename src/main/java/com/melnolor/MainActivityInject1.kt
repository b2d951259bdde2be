package com.melnolor

import android.content.ComponentCallbacks
import com.melnolor.location.GoogleLocationManager
import com.melnolor.utils.ViewUtils
import p8.a_2

/**
 * Resolves the [GoogleLocationManager] injected into MainActivity.
 */
class MainActivityInject1(
    private val callbacks: ComponentCallbacks,
    private val qualifier: a_2?,
    private val parameters: Function0<*>?,
) : Function0<GoogleLocationManager> {
    /**
     * The scope is looked up from callbacks on every invoke; a null qualifier or null parameters
     * are passed through unchanged.
     */
    override fun invoke(): GoogleLocationManager = ViewUtils.getScope(callbacks).b(
        parameters,
        GoogleLocationManager::class,
        qualifier
    )
}
