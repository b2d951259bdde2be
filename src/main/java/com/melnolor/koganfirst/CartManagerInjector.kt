/*
 * Supplies a CartManager on demand: each invoke resolves one from the Koin scope of the given
 * component, using the stored qualifier and parameters.
 */
package com.melnolor.koganfirst

import android.content.ComponentCallbacks

import com.norvotec.managers.CartManager

import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

@OptIn(KoinInternalApi::class)
internal class CartManagerInjector(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> CartManager {

    /**
     * The scope is asked again on every call, so whether the same instance comes back depends on
     * how CartManager is declared in Koin.
     */
    override fun invoke(): CartManager = callbacks.getKoinScope().get(qualifier, parameters)

}
