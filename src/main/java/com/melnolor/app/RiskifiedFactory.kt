/*
 * Koin factory that creates a Riskified instance from the scope's Android application, which
 * requires the Application itself rather than a plain Context.
 */
package com.melnolor.app

import com.norvotec.analytics.Riskified
import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object RiskifiedFactory : Function2<Scope, ParametersHolder, Riskified> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): Riskified {
        return Riskified(scope.androidApplication())
    }
}
