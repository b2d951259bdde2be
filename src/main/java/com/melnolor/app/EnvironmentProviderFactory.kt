/*
 * Koin factory that picks the EnvironmentProvider implementation from a build-time constant.
 */
package com.melnolor.app

import com.melnolor.common.BuildConstants
import com.norvotec.api.EnvironmentProvider
import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object EnvironmentProviderFactory : Function2<Scope, ParametersHolder, EnvironmentProvider> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): EnvironmentProvider {
        // With UAT features on, the dev provider takes the application and a scope-resolved Moshi;
        // otherwise the default provider is built with no arguments, so nothing is resolved from
        // the scope.
        return if (BuildConstants.UAT_FEATURES_ENABLED) {
            DevEnvironmentProvider(
                application = scope.androidApplication(),
                moshi = scope.get(),
            )
        } else {
            DefaultEnvironmentProvider()
        }
    }
}
