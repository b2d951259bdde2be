/*
 * Koin view-model definition that builds BrowseViewModel around the ProductManager resolved from
 * the Koin graph; it reads no runtime parameters.
 */
package com.melnolor.app

import com.melnolor.browse.BrowseViewModel
import com.norvotec.managers.ProductManager
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object BrowseViewModelDefinition : Function2<Scope, ParametersHolder, BrowseViewModel> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): BrowseViewModel {
        return BrowseViewModel(
            scope.get<ProductManager>()
        )
    }
}
