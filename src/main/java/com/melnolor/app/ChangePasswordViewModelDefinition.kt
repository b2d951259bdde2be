/*
 * Builds a ChangePasswordViewModel for Koin, taking its single dependency from the scope by type
 * and ignoring caller parameters.
 */
package com.melnolor.app

import com.melnolor.account.password.ChangePasswordViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ChangePasswordViewModelDefinition : (Scope, ParametersHolder) -> ChangePasswordViewModel {
  override fun invoke(scope: Scope, parameters: ParametersHolder): ChangePasswordViewModel {
    return ChangePasswordViewModel(scope.get())
  }
}
