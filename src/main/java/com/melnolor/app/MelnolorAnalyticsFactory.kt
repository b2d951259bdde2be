package com.melnolor.app

import com.norvotec.analytics.MelnolorAnalytics
import com.norvotec.managers.MelnolorAnalyticsManager
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Returns the value held by MelnolorAnalyticsManager rather than building a new one.
 */
internal object MelnolorAnalyticsFactory : Function2<Scope, ParametersHolder, MelnolorAnalytics> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): MelnolorAnalytics {
        return MelnolorAnalyticsManager.melnolorAnalytics
    }
}
