/*
 * Koin factory that builds an AboutLibraries Libs object, loading the bundled library metadata
 * through the Android context taken from the Koin scope; parameters are ignored.
 */
package com.melnolor.app

import com.mikepenz.aboutlibraries.Libs
import com.mikepenz.aboutlibraries.util.withContext
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object AboutLibsFactory : Function2<Scope, ParametersHolder, Libs> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): Libs {
        return Libs.Builder()
            .withContext(scope.androidContext())
            .build()
    }
}
