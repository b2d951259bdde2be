package com.melnolor

import android.content.ComponentCallbacks
import com.melnolor.manager.AppConfigManager
import com.melnolor.utils.ViewUtils
import p8.a_2

/**
 * Resolves the [AppConfigManager] injected into MainActivity.
 */
class MainActivityInject12(
    private val callbacks: ComponentCallbacks,
    private val qualifier: a_2?,
    private val parameters: Function0<*>?,
) : Function0<AppConfigManager> {
    /**
     * Errors raised while resolving are not caught here and reach whoever calls invoke on this
     * resolver.
     */
    override fun invoke(): AppConfigManager = ViewUtils.getScope(callbacks).b(
        parameters,
        AppConfigManager::class,
        qualifier
    )
}
