/*
 * Builds an EditAddressViewModel from the caller's first parameter only, so a RestCustomerAddress
 * must be passed at index 0. Nothing is taken from the scope.
 */
package com.melnolor.app

import com.melnolor.account.deliveryaddress.EditAddressViewModel
import com.norvotec.refactormodel.RestCustomerAddress
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object EditAddressViewModelDefinition : (Scope, ParametersHolder) -> EditAddressViewModel {
  override fun invoke(scope: Scope, parameters: ParametersHolder): EditAddressViewModel {
    return EditAddressViewModel(parameters.elementAt(0, RestCustomerAddress::class))
  }
}
