package com.melnolor.app

import com.melnolor.cart.CartAnalytics
import com.melnolor.cart.MelnolorCartAnalytics
import com.norvotec.analytics.MelnolorAnalytics
import com.norvotec.analytics.Riskified
import com.norvotec.analytics.google.GoogleAnalyticsManager
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object CartAnalyticsDefinition : Function2<Scope, ParametersHolder, CartAnalytics> {
    /**
     * Callers get MelnolorCartAnalytics through the CartAnalytics type. Riskified, MelnolorAnalytics and
     * GoogleAnalyticsManager must all be bound here.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): CartAnalytics =
        MelnolorCartAnalytics(
            scope.get<Riskified>(),
            scope.get<MelnolorAnalytics>(),
            scope.get<GoogleAnalyticsManager>()
        )
}
