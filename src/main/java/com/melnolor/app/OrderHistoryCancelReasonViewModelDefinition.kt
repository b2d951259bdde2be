/*
 * Creates the cancel-reason view model from an order history and a cancellation method, both
 * passed by the caller, and uses no scope dependencies.
 */
package com.melnolor.app

import com.melnolor.orderhistory.cancel.OrderCancellationMethod
import com.melnolor.orderhistory.cancel.reason.OrderHistoryCancelReasonViewModel
import com.norvotec.refactormodel.RefactorOrderHistory
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object OrderHistoryCancelReasonViewModelDefinition :
    (Scope, ParametersHolder) -> OrderHistoryCancelReasonViewModel {
    override fun invoke(scope: Scope, parameters: ParametersHolder): OrderHistoryCancelReasonViewModel {
        // The order history must come first and the cancellation method second.
        val (orderHistory: RefactorOrderHistory, method: OrderCancellationMethod) = parameters
        return OrderHistoryCancelReasonViewModel(orderHistory = orderHistory, method = method)
    }
}
