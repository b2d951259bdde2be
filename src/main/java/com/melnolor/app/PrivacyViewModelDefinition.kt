/*
 * Builds a PrivacyViewModel for Koin from two scope lookups resolved by constructor type. Caller
 * parameters are ignored.
 */
package com.melnolor.app

import com.melnolor.account.privacy.PrivacyViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object PrivacyViewModelDefinition : (Scope, ParametersHolder) -> PrivacyViewModel {
  override fun invoke(scope: Scope, parameters: ParametersHolder): PrivacyViewModel {
    return PrivacyViewModel(scope.get(), scope.get())
  }
}
