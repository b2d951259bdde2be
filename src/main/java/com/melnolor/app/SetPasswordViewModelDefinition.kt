/*
 * Builds a SetPasswordViewModel for Koin, taking its one dependency from the scope by type. Caller
 * parameters play no part.
 */
package com.melnolor.app

import com.melnolor.account.password.set.SetPasswordViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SetPasswordViewModelDefinition : (Scope, ParametersHolder) -> SetPasswordViewModel {
  override fun invoke(scope: Scope, parameters: ParametersHolder): SetPasswordViewModel {
    return SetPasswordViewModel(scope.get())
  }
}
