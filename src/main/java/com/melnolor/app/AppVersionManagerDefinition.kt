/*
 * Koin definition that builds AppVersionManager from the AppPreferences and AppConfigManager
 * already registered with Koin.
 */
package com.melnolor.app

import com.melnolor.data.local.prefs.AppPreferences
import com.melnolor.manager.AppConfigManager
import com.melnolor.manager.AppVersionManager
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object AppVersionManagerDefinition : Function2<Scope, ParametersHolder, AppVersionManager> {

    override fun invoke(scope: Scope, parameters: ParametersHolder): AppVersionManager {
        // Resolution fails if either dependency lacks a Koin definition.
        return AppVersionManager(
            scope.get<AppPreferences>(),
            scope.get<AppConfigManager>()
        )
    }
}
