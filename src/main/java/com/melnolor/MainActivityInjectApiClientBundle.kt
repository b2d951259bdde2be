/*
 * Supplies MainActivity's lazy apiClientBundle. MainActivity passes this as the lazy initializer
 * with no qualifier or parameters, so the first read does the Koin lookup.
 */
package com.melnolor

import android.content.ComponentCallbacks
import com.melnolor.manager.ApiClientBundle
import com.melnolor.utils.ViewUtils
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

/**
 * Resolves the [ApiClientBundle] injected into MainActivity.
 */
class MainActivityInjectApiClientBundle(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?,
) : Function0<ApiClientBundle> {
    /**
     * Asks the scope that ViewUtils.getScope returns for these callbacks for an ApiClientBundle,
     * passing the stored qualifier and parameters unchanged.
     */
    override fun invoke(): ApiClientBundle = ViewUtils.getScope(callbacks).get(
        ApiClientBundle::class,
        qualifier,
        parameters
    )
}
