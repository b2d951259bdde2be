/*
 * Koin factory that wraps the process-wide FirebaseRemoteConfig instance in
 * FirebaseConfigRepositoryImpl. It reads nothing from the scope, and getInstance needs the default
 * Firebase app to be initialised before this runs.
 */
package com.melnolor.app

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.melnolor.config.FirebaseConfigRepository
import com.melnolor.config.FirebaseConfigRepositoryImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object FirebaseConfigRepositoryFactory : Function2<Scope, ParametersHolder, FirebaseConfigRepository> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): FirebaseConfigRepository =
        FirebaseConfigRepositoryImpl(remoteConfig = FirebaseRemoteConfig.getInstance())
}
