package com.melnolor.account

import android.content.ComponentCallbacks
import com.norvotec.analytics.google.GoogleAnalyticsTracker
import di.DependencyQualifier
import kotlin.reflect.jvm.internal.impl.descriptors.t_2

/**
 * Qualifier and parameters may be null; they are passed through untouched on every invoke, and no
 * result is kept.
 */
class UpdateQffGoogleAnalyticsProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: DependencyQualifier?,
    private val parameters: (() -> Any?)?
) : () -> GoogleAnalyticsTracker {
    override fun invoke(): GoogleAnalyticsTracker {
        return t_2.k(callbacks).b(parameters, GoogleAnalyticsTracker::class, qualifier)
    }
}
