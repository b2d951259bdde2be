/*
 * Builds a FeedbackRepository for Koin from the scope's ApiService; as a (Scope, ParametersHolder)
 * function it fits a definition slot and never reads its parameters.
 */
package com.melnolor.app

import com.melnolor.feedback.FeedbackRepository
import com.norvotec.api.ApiService
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object FeedbackRepositoryDefinition : (Scope, ParametersHolder) -> FeedbackRepository {
    override fun invoke(scope: Scope, parameters: ParametersHolder): FeedbackRepository =
        FeedbackRepository(scope.get<ApiService>())
}
