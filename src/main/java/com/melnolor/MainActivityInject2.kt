/*
 * Supplies MainActivity's CartEventListener as a no-argument function, so the Koin lookup waits
 * until the function is invoked.
 */
package com.melnolor

import android.content.ComponentCallbacks
import com.melnolor.utils.ViewUtils
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

/**
 * Resolves the [CartEventListener] injected into MainActivity.
 */
class MainActivityInject2(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?,
) : Function0<CartEventListener> {
    /**
     * Fetches CartEventListener from the scope that ViewUtils.getScope returns; a null qualifier
     * selects the unqualified definition.
     */
    override fun invoke(): CartEventListener = ViewUtils.getScope(callbacks).get(
        CartEventListener::class,
        qualifier,
        parameters
    )
}
