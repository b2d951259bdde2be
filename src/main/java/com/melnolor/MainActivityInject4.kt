package com.melnolor

import android.content.ComponentCallbacks
import com.melnolor.utils.ViewUtils
import p8.a_2

/**
 * Resolves the [EventsListener] injected into MainActivity.
 */
class MainActivityInject4(
    private val callbacks: ComponentCallbacks,
    private val qualifier: a_2?,
    private val parameters: Function0<*>?,
) : Function0<EventsListener> {
    /**
     * The qualifier and parameters given at construction are reused unchanged for every invoke of
     * this resolver.
     */
    override fun invoke(): EventsListener = ViewUtils.getScope(callbacks).b(
        parameters,
        EventsListener::class,
        qualifier
    )
}
