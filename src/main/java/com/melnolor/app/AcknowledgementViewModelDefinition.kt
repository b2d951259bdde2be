/*
 * Builds an AcknowledgementViewModel for Koin, resolving its one dependency from the scope by
 * type. Caller parameters are ignored.
 */
package com.melnolor.app

import com.melnolor.account.acknowledge.AcknowledgementViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object AcknowledgementViewModelDefinition : (Scope, ParametersHolder) -> AcknowledgementViewModel {
  override fun invoke(scope: Scope, parameters: ParametersHolder): AcknowledgementViewModel {
    return AcknowledgementViewModel(scope.get())
  }
}
