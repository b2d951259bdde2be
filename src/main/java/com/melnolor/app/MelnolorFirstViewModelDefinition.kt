package com.melnolor.app

import com.melnolor.account.koganfirst.MelnolorFirstViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object MelnolorFirstViewModelDefinition : (Scope, ParametersHolder) -> MelnolorFirstViewModel {
  override fun invoke(scope: Scope, parameters: ParametersHolder): MelnolorFirstViewModel {
    // Ignores scope and parameters; every call builds a fresh MelnolorFirstViewModel.
    return MelnolorFirstViewModel()
  }
}
