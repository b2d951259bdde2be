/*
 * Koin factory that obtains Moshi from createMoshi(), leaving all adapter setup to that function
 * and reading nothing from the scope.
 */
package com.melnolor.app

import com.norvotec.api.createMoshi
import com.squareup.moshi.Moshi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object MoshiFactory : Function2<Scope, ParametersHolder, Moshi> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): Moshi {
        return createMoshi()
    }
}
