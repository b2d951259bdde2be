/*
 * Builds an AccountDeletionViewModel for Koin from five scope lookups, each resolved by the type
 * of its constructor parameter. Caller parameters are ignored, and a missing definition fails the
 * call.
 */
package com.melnolor.app

import com.melnolor.account.deletion.AccountDeletionViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object AccountDeletionViewModelDefinition : (Scope, ParametersHolder) -> AccountDeletionViewModel {
  override fun invoke(scope: Scope, parameters: ParametersHolder): AccountDeletionViewModel {
    return AccountDeletionViewModel(
        resourceResolver = scope.get(),
        customerManager = scope.get(),
        customerUseCase = scope.get(),
        ordersRepository = scope.get(),
        firebaseConfigRepository = scope.get()
    )
  }
}
