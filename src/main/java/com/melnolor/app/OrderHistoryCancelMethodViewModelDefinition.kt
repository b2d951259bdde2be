/*
 * Creates the cancel-method view model from a single caller-supplied order history and needs
 * nothing from the scope.
 */
package com.melnolor.app

import com.melnolor.orderhistory.cancel.method.OrderHistoryCancelMethodViewModel
import com.norvotec.refactormodel.RefactorOrderHistory
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object OrderHistoryCancelMethodViewModelDefinition :
    (Scope, ParametersHolder) -> OrderHistoryCancelMethodViewModel {
    override fun invoke(scope: Scope, parameters: ParametersHolder): OrderHistoryCancelMethodViewModel {
        // Only the first parameter is read, so extra ones are ignored, and a call with none
        // throws.
        val (orderHistory: RefactorOrderHistory) = parameters
        return OrderHistoryCancelMethodViewModel(orderHistory = orderHistory)
    }
}
