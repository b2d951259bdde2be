package com.melnolor

import android.content.ComponentCallbacks
import com.melnolor.utils.ViewUtils
import com.norvotec.api.EnvironmentProvider
import p8.a_2

/**
 * Resolves the [EnvironmentProvider] injected into MainActivity.
 */
class MainActivityInject7(
    private val callbacks: ComponentCallbacks,
    private val qualifier: a_2?,
    private val parameters: Function0<*>?,
) : Function0<EnvironmentProvider> {
    /**
     * Null qualifier and null parameters are forwarded as they are; invoke does no checks of its
     * own.
     */
    override fun invoke(): EnvironmentProvider = ViewUtils.getScope(callbacks).b(
        parameters,
        EnvironmentProvider::class,
        qualifier
    )
}
