package com.melnolor

import android.content.ComponentCallbacks
import app.config.RemoteConfigRepository
import com.melnolor.utils.ViewUtils
import p8.a_2

/**
 * Resolves the [RemoteConfigRepository] injected into MainActivity.
 */
class MainActivityInject17(
    private val callbacks: ComponentCallbacks,
    private val qualifier: a_2?,
    private val parameters: Function0<*>?,
) : Function0<RemoteConfigRepository> {
    /**
     * Resolution failures are not caught here, and the qualifier and parameters stay fixed after
     * construction.
     */
    override fun invoke(): RemoteConfigRepository = ViewUtils.getScope(callbacks).b(
        parameters,
        RemoteConfigRepository::class,
        qualifier
    )
}
