/*
 * Koin factory that hands out the ApiService held by the ApiClient resolved from the scope,
 * instead of building a separate service.
 */
package com.melnolor.app

import com.norvotec.api.ApiClient
import com.norvotec.api.ApiService
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ApiServiceFactory : Function2<Scope, ParametersHolder, ApiService> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): ApiService {
        return scope.get<ApiClient>().apiService
    }
}
