/*
 * Delays obtaining MainActivity's BadgeStateListener until invoke, then fetches it from the
 * callbacks' Koin scope.
 */
package com.melnolor

import android.content.ComponentCallbacks
import com.melnolor.manager.BadgeStateListener
import com.melnolor.utils.ViewUtils
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

/**
 * Resolves the [BadgeStateListener] injected into MainActivity.
 */
class MainActivityInjectBadgeStateListener(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?,
) : Function0<BadgeStateListener> {
    /**
     * Forwards the qualifier and parameters to Scope.get; a missing BadgeStateListener definition
     * makes Koin throw here.
     */
    override fun invoke(): BadgeStateListener = ViewUtils.getScope(callbacks).get(
        BadgeStateListener::class,
        qualifier,
        parameters
    )
}
