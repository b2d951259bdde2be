/*
 * Koin definition for AppManager that returns the AppManager object itself, so every resolution
 * yields that same instance.
 */
package com.melnolor.app

import com.melnolor.manager.AppManager
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object AppManagerDefinition : Function2<Scope, ParametersHolder, AppManager> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): AppManager {
        return AppManager
    }
}
