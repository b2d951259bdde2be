/*
 * Builds an OrderHistoryRepository on top of the scope's ApiService, in the same way as the
 * feedback repository; the parameters are never read.
 */
package com.melnolor.app

import com.melnolor.orderhistory.OrderHistoryRepository
import com.norvotec.api.ApiService
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object OrderHistoryRepositoryDefinition : (Scope, ParametersHolder) -> OrderHistoryRepository {
    override fun invoke(scope: Scope, parameters: ParametersHolder): OrderHistoryRepository =
        OrderHistoryRepository(scope.get<ApiService>())
}
