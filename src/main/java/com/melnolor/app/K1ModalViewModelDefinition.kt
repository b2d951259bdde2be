/*
 * Koin factory for K1ModalViewModel that ignores its parameters and needs only a cart manager from
 * the calling scope.
 */
package com.melnolor.app

import com.melnolor.products.productdetail.k1modal.K1ModalViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object K1ModalViewModelDefinition : (Scope, ParametersHolder) -> K1ModalViewModel {
    override fun invoke(scope: Scope, parameters: ParametersHolder): K1ModalViewModel = K1ModalViewModel(
        cartManager = scope.get(),
    )
}
