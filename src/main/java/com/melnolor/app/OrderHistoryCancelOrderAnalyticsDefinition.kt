/*
 * Builds the cancel-order analytics object from the Android context held by Koin.
 */
package com.melnolor.app

import com.melnolor.orderhistory.cancel.OrderHistoryCancelOrderAnalytics
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object OrderHistoryCancelOrderAnalyticsDefinition :
    (Scope, ParametersHolder) -> OrderHistoryCancelOrderAnalytics {
    /**
     * androidContext() only works if the context was registered when Koin started; otherwise this
     * call throws.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): OrderHistoryCancelOrderAnalytics =
        OrderHistoryCancelOrderAnalytics(scope.androidContext())
}
