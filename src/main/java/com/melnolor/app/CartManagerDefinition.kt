/*
 * Builds CartManager over the Koin-registered ApiService and also stores it in
 * CustomerManager.cartManager.
 */
package com.melnolor.app

import com.norvotec.api.ApiService
import com.norvotec.managers.CartManager
import com.norvotec.managers.CustomerManager
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object CartManagerDefinition : Function2<Scope, ParametersHolder, CartManager> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): CartManager {
        val cartManager = CartManager(scope.get<ApiService>())
        // Each call overwrites this shared field with the newest instance.
        CustomerManager.cartManager = cartManager
        return cartManager
    }
}
