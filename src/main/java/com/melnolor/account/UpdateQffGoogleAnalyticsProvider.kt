/*
 * Resolves a GoogleAnalyticsTracker from the Koin scope that ViewUtils.getScope returns for the
 * stored component callbacks. Each invoke performs a fresh lookup with the stored qualifier and
 * parameters.
 */
package com.melnolor.account

import android.content.ComponentCallbacks
import com.norvotec.analytics.google.GoogleAnalyticsTracker
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import com.melnolor.utils.ViewUtils

class UpdateQffGoogleAnalyticsProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> GoogleAnalyticsTracker {
    override fun invoke(): GoogleAnalyticsTracker {
        return ViewUtils.getScope(callbacks).get(GoogleAnalyticsTracker::class, qualifier, parameters)
    }
}
