/*
 * Koin definition that builds the product-list analytics. It resolves the Google Analytics tracker
 * and the Riskified client from the scope and wraps each in its own ProductListAnalytics
 * implementation. CompositeFactory then joins them, so callers hold one object.
 */
package com.melnolor.list

import com.melnolor.list.analytics.GAProductListAnalytics
import com.melnolor.list.analytics.ProductListAnalytics
import com.melnolor.list.analytics.RiskifiedProductListAnalytics
import com.norvotec.analytics.google.GoogleAnalyticsTracker
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import com.norvotec.analytics.Riskified as RiskifiedClient
import util.CompositeFactory

internal object ProductListAnalyticsFactory : (Scope, ParametersHolder) -> ProductListAnalytics {

    /**
     * Both dependencies must be registered in the scope. If either one is missing, scope.get
     * throws and no analytics object is returned.
     */
    override fun invoke(scope: Scope, it: ParametersHolder): ProductListAnalytics {
        // Every call on the returned analytics is forwarded to each of the listed implementations.
        return CompositeFactory.create(
                ProductListAnalytics::class.java,
                listOf<ProductListAnalytics>(
                        GAProductListAnalytics(
                            scope.get<GoogleAnalyticsTracker>()
                        ),
                        RiskifiedProductListAnalytics(
                            scope.get<RiskifiedClient>()
                        )
                )
        )
    }
}
