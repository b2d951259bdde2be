/*
 * Builds an EmailEditViewModel for Koin from two dependencies that the scope resolves by type.
 * Caller parameters are unused.
 */
package com.melnolor.app

import com.melnolor.account.contactdetails.email.EmailEditViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object EmailEditViewModelDefinition : (Scope, ParametersHolder) -> EmailEditViewModel {
  override fun invoke(scope: Scope, parameters: ParametersHolder): EmailEditViewModel {
    return EmailEditViewModel(scope.get(), scope.get())
  }
}
