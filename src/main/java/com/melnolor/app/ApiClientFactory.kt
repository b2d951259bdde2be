/*
 * Koin factory that builds the ApiClient from the Android application plus two dependencies
 * resolved by type from the same scope.
 */
package com.melnolor.app

import com.norvotec.api.ApiClient
import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ApiClientFactory : Function2<Scope, ParametersHolder, ApiClient> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): ApiClient {
        // Both moshi and environmentSource must be defined in the Koin graph, or get() throws when
        // this runs.
        return ApiClient(
            application = scope.androidApplication(),
            moshi = scope.get(),
            environmentSource = scope.get(),
        )
    }
}
