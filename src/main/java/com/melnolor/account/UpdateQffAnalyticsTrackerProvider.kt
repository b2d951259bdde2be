/*
 * Resolves an AnalyticsTracker from the Koin scope that ViewUtils.getScope returns for the stored
 * component. Each invoke does its own lookup, passing the stored qualifier and parameters
 * unchanged.
 */
package com.melnolor.account

import android.content.ComponentCallbacks
import com.melnolor.analytics.AnalyticsTracker
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import com.melnolor.utils.ViewUtils

class UpdateQffAnalyticsTrackerProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> AnalyticsTracker {
    override fun invoke(): AnalyticsTracker {
        return ViewUtils.getScope(callbacks).get(AnalyticsTracker::class, qualifier, parameters)
    }
}
