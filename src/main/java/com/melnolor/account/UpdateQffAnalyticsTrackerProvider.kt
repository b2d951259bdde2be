package com.melnolor.account

import android.content.ComponentCallbacks
import com.melnolor.analytics.AnalyticsTracker
import di.DependencyQualifier
import kotlin.reflect.jvm.internal.impl.descriptors.t_2

/**
 * Holds no AnalyticsTracker itself; each invoke repeats the call with the stored qualifier and
 * parameters.
 */
class UpdateQffAnalyticsTrackerProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: DependencyQualifier?,
    private val parameters: (() -> Any?)?
) : () -> AnalyticsTracker {
    override fun invoke(): AnalyticsTracker {
        return t_2.k(callbacks).b(parameters, AnalyticsTracker::class, qualifier)
    }
}
