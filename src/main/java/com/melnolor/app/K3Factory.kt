/*
 * Koin factory that constructs K3 with no arguments, ignoring both the scope and the parameters.
 */
package com.melnolor.app

import com.norvotec.api.K3
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object K3Factory : Function2<Scope, ParametersHolder, K3> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): K3 {
        return K3()
    }
}
