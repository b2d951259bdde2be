package com.melnolor.app

import com.melnolor.menu.AccountViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object AccountViewModelDefinition : (Scope, ParametersHolder) -> AccountViewModel {
  /**
   * melnolorFirst comes from the caller's first parameter, not the scope, so it must be passed as a
   * Boolean.
   */
  override fun invoke(scope: Scope, parameters: ParametersHolder): AccountViewModel =
          AccountViewModel(
                  customerManager = scope.get(),
                  melnolorFirst = parameters.elementAt(0, Boolean::class),
                  preferences = scope.get()
          )
}
