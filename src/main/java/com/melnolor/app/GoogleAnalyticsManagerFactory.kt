/*
 * Koin factory that returns whatever GoogleAnalyticsManager.getInstance() supplies instead of
 * constructing an instance; the scope and parameters are both unused.
 */
package com.melnolor.app

import com.norvotec.analytics.google.GoogleAnalyticsManager
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object GoogleAnalyticsManagerFactory : Function2<Scope, ParametersHolder, GoogleAnalyticsManager> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): GoogleAnalyticsManager {
        return GoogleAnalyticsManager.getInstance()
    }
}
