/*
 * Koin factory that wraps the scope's analytics manager in a ProductDetailAnalytics; it reads no
 * parameters, so callers need pass none.
 */
package com.melnolor.app

import com.melnolor.products.productdetail.ProductDetailAnalytics
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ProductDetailAnalyticsDefinition :
    (Scope, ParametersHolder) -> ProductDetailAnalytics {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ): ProductDetailAnalytics = ProductDetailAnalytics(analyticsManager = scope.get())
}
