package com.melnolor

import android.content.ComponentCallbacks
import com.melnolor.utils.ViewUtils
import p8.a_2

/**
 * Resolves the [CartEventListener] injected into MainActivity.
 */
class MainActivityInject2(
    private val callbacks: ComponentCallbacks,
    private val qualifier: a_2?,
    private val parameters: Function0<*>?,
) : Function0<CartEventListener> {
    /**
     * Nothing is cached here, so each invoke repeats the scope lookup and the resolution call.
     */
    override fun invoke(): CartEventListener = ViewUtils.getScope(callbacks).b(
        parameters,
        CartEventListener::class,
        qualifier
    )
}
