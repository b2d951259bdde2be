/*
 * Turns the AppConfigManager lookup for MainActivity into a Function0, so resolution happens only
 * when called.
 */
package com.melnolor

import android.content.ComponentCallbacks
import com.melnolor.manager.AppConfigManager
import com.melnolor.utils.ViewUtils
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

/**
 * Resolves the [AppConfigManager] injected into MainActivity.
 */
class MainActivityInjectAppConfigManager(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?,
) : Function0<AppConfigManager> {
    /**
     * Resolves again on every invocation; parameters, when not null, are handed to the
     * AppConfigManager definition's factory.
     */
    override fun invoke(): AppConfigManager = ViewUtils.getScope(callbacks).get(
        AppConfigManager::class,
        qualifier,
        parameters
    )
}
