/*
 * Builds a GetCustomerDetailsUseCase for Koin, resolving its single constructor dependency from
 * the scope by type and ignoring caller parameters.
 */
package com.melnolor.app

import com.melnolor.account.contactdetails.GetCustomerDetailsUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object GetCustomerDetailsUseCaseDefinition : (Scope, ParametersHolder) -> GetCustomerDetailsUseCase {
  override fun invoke(scope: Scope, parameters: ParametersHolder): GetCustomerDetailsUseCase {
    return GetCustomerDetailsUseCase(scope.get())
  }
}
