/*
 * Koin factory that creates a Google Places client from the scope's Android context. Places must
 * be initialised before this resolves, or createClient throws.
 */
package com.melnolor.app

import com.google.android.libraries.places.api.Places
import com.google.android.libraries.places.api.net.PlacesClient
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object PlacesClientFactory : Function2<Scope, ParametersHolder, PlacesClient> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): PlacesClient {
        return Places.createClient(scope.androidContext())
    }
}
