/*
 * Looks up the AnalyticEventRepository in the scope that ViewUtils.scopeOf returns for the given
 * callbacks, passing along the optional parameters producer and qualifier.
 */
package com.melnolor.auth.setnewpassword

import android.content.ComponentCallbacks
import com.melnolor.analytics.AnalyticEventRepository
import com.melnolor.utils.ViewUtils
import di.DependencyQualifier

/** Resolves the analytics repository from the scope of [callbacks]. */
class AnalyticsInjectLambda(
        private val callbacks: ComponentCallbacks,
        private val qualifier: DependencyQualifier?,
        private val parameters: (() -> Any)?
) : Function0<AnalyticEventRepository> {
    /**
     * Nothing is cached here, so every call runs a fresh lookup in the scope.
     */
    override fun invoke(): AnalyticEventRepository =
            ViewUtils.scopeOf(callbacks).b(parameters, AnalyticEventRepository::class, qualifier)
}
