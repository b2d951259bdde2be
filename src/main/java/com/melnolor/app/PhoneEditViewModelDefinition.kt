/*
 * A named Koin definition that creates PhoneEditViewModel from the scope it is invoked in. Its
 * shape matches Koin's Scope-plus-parameters definition type, so modules can pass the object
 * directly.
 */
package com.melnolor.app

import com.melnolor.account.contactdetails.GetCustomerDetailsUseCase
import com.melnolor.account.contactdetails.phone.PhoneEditViewModel
import com.melnolor.common.utils.ResourceResolver
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object PhoneEditViewModelDefinition: Function2<Scope, ParametersHolder, PhoneEditViewModel> {
    override fun invoke(
            scope: Scope,
            parametersHolder: ParametersHolder): PhoneEditViewModel {
        // Both lookups use unqualified bindings. A missing one makes Koin throw here.
        return PhoneEditViewModel(
                scope.get(ResourceResolver::class, null, null),
                scope.get(GetCustomerDetailsUseCase::class, null, null),
            )
    }
}
