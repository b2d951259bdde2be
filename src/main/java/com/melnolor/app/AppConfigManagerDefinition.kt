/*
 * Koin definition that resolves AppConfigManager by handing back the AppConfigManager object
 * itself, ignoring the scope and parameters.
 */
package com.melnolor.app

import com.melnolor.manager.AppConfigManager
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object AppConfigManagerDefinition : Function2<Scope, ParametersHolder, AppConfigManager> {

    override fun invoke(scope: Scope, parameters: ParametersHolder): AppConfigManager {
        return AppConfigManager
    }

}
