/*
 * Builds a ShippingDetailDialogViewModel directly from parameter 0, which must be a List; no scope
 * lookups happen.
 */
package com.melnolor.app

import com.melnolor.products.productdetail.shippingdetail.ShippingDetailDialogViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ShippingDetailDialogViewModelDefinition : (Scope, ParametersHolder) -> ShippingDetailDialogViewModel {
    override fun invoke(
        scope: Scope,
        parameter: ParametersHolder
    ): ShippingDetailDialogViewModel {
        // Only the List type is given to elementAt, so the element type is whatever the caller
        // passed.
        return ShippingDetailDialogViewModel(
            shippingDetails = parameter.elementAt(0, List::class)
        )
    }
}
