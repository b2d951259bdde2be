/*
 * Koin factory that constructs a new GoogleLocationManager with no arguments on each invocation;
 * nothing is read from the scope or parameters.
 */
package com.melnolor.app

import com.melnolor.location.GoogleLocationManager
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object GoogleLocationManagerFactory : Function2<Scope, ParametersHolder, GoogleLocationManager> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): GoogleLocationManager {
        return GoogleLocationManager()
    }
}
