/*
 * Koin factory that constructs a PermissionsManager with no arguments, so it receives no
 * dependency from the scope or parameters.
 */
package com.melnolor.app

import com.melnolor.utils.PermissionsManager
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object PermissionsManagerFactory : Function2<Scope, ParametersHolder, PermissionsManager> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): PermissionsManager {
        return PermissionsManager()
    }
}
