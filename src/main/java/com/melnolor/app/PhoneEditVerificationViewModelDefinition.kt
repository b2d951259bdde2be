/*
 * Builds a PhoneEditVerificationViewModel whose String comes from the caller at parameter index 0.
 * The other two dependencies are resolved from the scope by type.
 */
package com.melnolor.app

import com.melnolor.account.contactdetails.phone.PhoneEditVerificationViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object PhoneEditVerificationViewModelDefinition : (Scope, ParametersHolder) -> PhoneEditVerificationViewModel {
  override fun invoke(scope: Scope, parameters: ParametersHolder): PhoneEditVerificationViewModel {
    return PhoneEditVerificationViewModel(parameters.elementAt(0, String::class), scope.get(), scope.get())
  }
}
