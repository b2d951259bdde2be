/*
 * Koin view-model definition that builds EnterPostcodeDialogViewModel from two String parameters
 * supplied at injection.
 */
package com.melnolor.app

import com.melnolor.cart.EnterPostcodeDialogViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object EnterPostcodeDialogViewModelDefinition : Function2<Scope, ParametersHolder, EnterPostcodeDialogViewModel> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): EnterPostcodeDialogViewModel {
        // Parameters bind by position, index 0 then index 1; both must be present Strings.
        return EnterPostcodeDialogViewModel(
            parameters.elementAt<String>(0, String::class),
            parameters.elementAt<String>(1, String::class)
        )
    }
}
