/*
 * Wraps an EventsListener lookup in a Function0, so the dependency is resolved when invoked rather
 * than at construction.
 */
package com.melnolor

import android.content.ComponentCallbacks
import com.melnolor.utils.ViewUtils
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

/**
 * Resolves the [EventsListener] injected into MainActivity.
 */
class MainActivityInject4(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?,
) : Function0<EventsListener> {
    /**
     * Each call repeats the scope lookup, since nothing is cached here; a null parameters value
     * passes no arguments.
     */
    override fun invoke(): EventsListener = ViewUtils.getScope(callbacks).get(
        EventsListener::class,
        qualifier,
        parameters
    )
}
