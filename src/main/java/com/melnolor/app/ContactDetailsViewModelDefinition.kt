/*
 * Builds a ContactDetailsViewModel for Koin from two scope lookups, each typed by its constructor
 * position. Caller parameters are not read.
 */
package com.melnolor.app

import com.melnolor.account.contactdetails.ContactDetailsViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ContactDetailsViewModelDefinition : (Scope, ParametersHolder) -> ContactDetailsViewModel {
  override fun invoke(scope: Scope, parameters: ParametersHolder): ContactDetailsViewModel {
    return ContactDetailsViewModel(scope.get(), scope.get())
  }
}
