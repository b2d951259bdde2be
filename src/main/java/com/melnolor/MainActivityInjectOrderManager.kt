/*
 * Wraps the OrderManager lookup for MainActivity in a Function0 backed by the callbacks' Koin
 * scope.
 */
package com.melnolor

import android.content.ComponentCallbacks
import com.norvotec.managers.OrderManager
import com.melnolor.utils.ViewUtils
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

/**
 * Resolves the [OrderManager] injected into MainActivity.
 */
class MainActivityInjectOrderManager(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?,
) : Function0<OrderManager> {
    /**
     * Resolves OrderManager anew on each call; a null parameters value means its definition
     * receives no arguments.
     */
    override fun invoke(): OrderManager = ViewUtils.getScope(callbacks).get(
        OrderManager::class,
        qualifier,
        parameters
    )
}
