/*
 * Koin view-model definition that resolves CartViewModel's five dependencies from the scope and
 * passes them to its constructor.
 */
package com.melnolor.app

import com.melnolor.cart.CartAnalytics
import com.melnolor.cart.CartViewModel
import com.melnolor.common.utils.ResourceResolver
import com.melnolor.config.FirebaseConfigRepository
import com.norvotec.managers.CartManager
import com.norvotec.managers.CustomerManager
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object CartViewModelDefinition : Function2<Scope, ParametersHolder, CartViewModel> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): CartViewModel {
        // Fetching CartManager first means that, if CartManagerDefinition runs here,
        // CustomerManager.cartManager is set before CustomerManager is resolved below.
        val cartManager = scope.get<CartManager>()
        val resourceResolver = scope.get<ResourceResolver>()
        val customerManager = scope.get<CustomerManager>()
        val cartAnalytics = scope.get<CartAnalytics>()
        val firebaseConfigRepository = scope.get<FirebaseConfigRepository>()
        // Argument order differs from fetch order: firebaseConfigRepository goes before
        // cartAnalytics.
        return CartViewModel(
            cartManager,
            resourceResolver,
            customerManager,
            firebaseConfigRepository,
            cartAnalytics
        )
    }
}
