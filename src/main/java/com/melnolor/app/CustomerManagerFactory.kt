/*
 * Koin factory that returns the CustomerManager object itself, so every resolution yields that
 * same Kotlin singleton rather than a new instance.
 */
package com.melnolor.app

import com.norvotec.managers.CustomerManager
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object CustomerManagerFactory : Function2<Scope, ParametersHolder, CustomerManager> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): CustomerManager {
        return CustomerManager
    }
}
