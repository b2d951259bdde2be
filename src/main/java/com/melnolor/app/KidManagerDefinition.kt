/*
 * Koin definition that builds KidManager from the RudderstackAnalysis, ApiClient and Riskified
 * instances registered with Koin.
 */
package com.melnolor.app

import com.norvotec.analytics.Riskified
import com.norvotec.analytics.RudderstackAnalysis
import com.norvotec.api.ApiClient
import com.norvotec.managers.KidManager
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object KidManagerDefinition : Function2<Scope, ParametersHolder, KidManager> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): KidManager {
        // Resolution fails if any of the three has no Koin definition.
        return KidManager(
            scope.get<RudderstackAnalysis>(),
            scope.get<ApiClient>(),
            scope.get<Riskified>()
        )
    }
}
