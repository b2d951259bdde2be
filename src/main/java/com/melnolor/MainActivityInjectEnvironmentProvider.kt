/*
 * Makes the EnvironmentProvider dependency of MainActivity available lazily, through a Function0
 * backed by a scope lookup.
 */
package com.melnolor

import android.content.ComponentCallbacks
import com.melnolor.utils.ViewUtils
import com.norvotec.api.EnvironmentProvider
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

/**
 * Resolves the [EnvironmentProvider] injected into MainActivity.
 */
class MainActivityInjectEnvironmentProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?,
) : Function0<EnvironmentProvider> {
    /**
     * Gets EnvironmentProvider from the scope that ViewUtils.getScope yields; parameters, if
     * supplied, go to its definition.
     */
    override fun invoke(): EnvironmentProvider = ViewUtils.getScope(callbacks).get(
        EnvironmentProvider::class,
        qualifier,
        parameters
    )
}
