/*
 * Koin factory that builds a DeepLinkManager from an API client and a remote config repository,
 * both resolved by type from the Koin scope.
 */
package com.melnolor.app

import com.melnolor.manager.DeepLinkManager
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object DeepLinkManagerFactory : Function2<Scope, ParametersHolder, DeepLinkManager> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): DeepLinkManager =
        DeepLinkManager(
            apiClient = scope.get(),
            remoteConfigRepository = scope.get(),
        )
}
