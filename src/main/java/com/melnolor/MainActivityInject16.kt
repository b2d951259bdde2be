package com.melnolor

import android.content.ComponentCallbacks
import com.melnolor.analytics.AnalyticEventRepository
import com.melnolor.utils.ViewUtils
import p8.a_2

/**
 * Resolves the [AnalyticEventRepository] injected into MainActivity.
 */
class MainActivityInject16(
    private val callbacks: ComponentCallbacks,
    private val qualifier: a_2?,
    private val parameters: Function0<*>?,
) : Function0<AnalyticEventRepository> {
    /**
     * Every call repeats the lookup, because this class keeps no reference to the repository it
     * returns.
     */
    override fun invoke(): AnalyticEventRepository = ViewUtils.getScope(callbacks).b(
        parameters,
        AnalyticEventRepository::class,
        qualifier
    )
}
