/*
 * Koin factory that exposes ContextStringLookup as the plain (Int) -> String type, so consumers
 * resolve resource strings without holding a Context.
 */
package com.melnolor.app

import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object StringLookupFactory : Function2<Scope, ParametersHolder, (Int) -> String> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): (Int) -> String {
        return ContextStringLookup(scope.androidContext())
    }
}
