/*
 * Koin view-model definition that builds ChildDepartmentViewModel from the first parameter
 * supplied at injection, which must be a String.
 */
package com.melnolor.app

import com.melnolor.browse.childdepartments.ChildDepartmentViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ChildDepartmentViewModelDefinition : Function2<Scope, ParametersHolder, ChildDepartmentViewModel> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ChildDepartmentViewModel {
        // Resolution fails without it.
        return ChildDepartmentViewModel(parameters.elementAt<String>(0, String::class))
    }
}
