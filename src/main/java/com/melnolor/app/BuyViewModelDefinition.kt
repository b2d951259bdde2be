/*
 * Builds a BuyViewModel for Koin. It reads a scope id from parameter 0, takes the product and
 * stock streams from that scope and takes the rest from the calling scope.
 */
package com.melnolor.app

import com.melnolor.products.productdetail.buy.BuyViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal  object BuyViewModelDefinition :
    (Scope, ParametersHolder) -> BuyViewModel {
    override fun invoke(
        scope: Scope,
        parameter: ParametersHolder
    ): BuyViewModel {
        val scopeId = parameter.elementAt<String>(0, String::class)
        // A scope with this id must already exist and declare both streams, or resolution fails.
        return BuyViewModel(
            productStream = scope.getScope(scopeId).get(),
            productStockStream = scope.getScope(scopeId).get(),
            analytics = scope.get(),
            cartManager = scope.get(),
            messagesManager = scope.get(),
        )
    }
}
