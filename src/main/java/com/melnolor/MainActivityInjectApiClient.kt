/*
 * Provides MainActivity's ApiClient lazily, as a function that looks it up in the callbacks' Koin
 * scope.
 */
package com.melnolor

import android.content.ComponentCallbacks
import com.melnolor.utils.ViewUtils
import com.norvotec.api.ApiClient
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

/**
 * Resolves the [ApiClient] injected into MainActivity.
 */
class MainActivityInjectApiClient(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?,
) : Function0<ApiClient> {
    /**
     * Looks up ApiClient in the scope from ViewUtils.getScope; with a null qualifier, Koin uses
     * the default definition.
     */
    override fun invoke(): ApiClient = ViewUtils.getScope(callbacks).get(
        ApiClient::class,
        qualifier,
        parameters
    )
}
