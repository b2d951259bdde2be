/*
 * Koin definition that creates a ProductListRepository from the ApiClient and EnvironmentProvider
 * in the scope. Caller parameters are ignored.
 */
package com.melnolor.list

import com.melnolor.list.data.ProductListRepository
import com.norvotec.api.ApiClient
import com.norvotec.api.EnvironmentProvider
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ProductListDataFactory : (Scope, ParametersHolder) -> ProductListRepository {

    override fun invoke(scope: Scope, it: ParametersHolder): ProductListRepository {
        return ProductListRepository(
                scope.get<ApiClient>(),
                scope.get<EnvironmentProvider>()
        )
    }
}
