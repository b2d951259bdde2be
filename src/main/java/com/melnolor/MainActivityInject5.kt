package com.melnolor

import android.content.ComponentCallbacks
import com.melnolor.manager.BadgeStateListener
import com.melnolor.utils.ViewUtils
import p8.a_2

/**
 * Resolves the [BadgeStateListener] injected into MainActivity.
 */
class MainActivityInject5(
    private val callbacks: ComponentCallbacks,
    private val qualifier: a_2?,
    private val parameters: Function0<*>?,
) : Function0<BadgeStateListener> {
    /**
     * The callbacks object supplies the scope, so the lookup depends on the component passed in at
     * construction.
     */
    override fun invoke(): BadgeStateListener = ViewUtils.getScope(callbacks).b(
        parameters,
        BadgeStateListener::class,
        qualifier
    )
}
