/*
 * Builds a BuyBoxViewModel for Koin. The String scope id passed as parameter 0 goes straight into
 * the view model, and its four collaborators are resolved from the calling scope.
 */
package com.melnolor.app

import com.melnolor.products.productdetail.buybox.BuyBoxViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object BuyBoxViewModelDefinition :
    (Scope, ParametersHolder) -> BuyBoxViewModel {
    override fun invoke(
        scope: Scope,
        parameter: ParametersHolder
    ): BuyBoxViewModel {
        // Position 0 must hold a String, or Koin resolution fails here.
        val viewModelScopeId = parameter.elementAt<String>(0, String::class)
        return BuyBoxViewModel(
            productManager = scope.get(),
            messagesManager = scope.get(),
            cartManager = scope.get(),
            publishFlow = scope.get(),
            viewModelScopeId = viewModelScopeId,
        )
    }
}
