/*
 * Defers resolving MainActivity's AnalyticEventRepository until invoke, using the scope tied to
 * the given ComponentCallbacks.
 */
package com.melnolor

import android.content.ComponentCallbacks
import com.melnolor.analytics.AnalyticEventRepository
import com.melnolor.utils.ViewUtils
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

/**
 * Resolves the [AnalyticEventRepository] injected into MainActivity.
 */
class MainActivityInjectAnalyticEventRepository(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?,
) : Function0<AnalyticEventRepository> {
    /**
     * Passes the qualifier and parameters through unchanged; Koin throws if the scope has no
     * matching AnalyticEventRepository definition.
     */
    override fun invoke(): AnalyticEventRepository = ViewUtils.getScope(callbacks).get(
        AnalyticEventRepository::class,
        qualifier,
        parameters
    )
}
