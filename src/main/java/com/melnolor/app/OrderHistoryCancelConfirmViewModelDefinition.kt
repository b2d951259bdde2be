/*
 * Builds the cancel-confirmation view model from three caller-supplied values (order, method and
 * reason) and adds a callback, analytics and repository taken from the Koin scope. The positional
 * parameters are read first, then the scope lookups run, and any lookup with no matching
 * definition fails while the view model is being created.
 */
package com.melnolor.app

import com.melnolor.orderhistory.OrderHistoryRepository
import com.melnolor.orderhistory.cancel.OrderCancellationMethod
import com.melnolor.orderhistory.cancel.OrderCancellationReason
import com.melnolor.orderhistory.cancel.OrderHistoryCancelOrderAnalytics
import com.melnolor.orderhistory.cancel.confirm.OrderHistoryCancelConfirmViewModel
import com.norvotec.refactormodel.RefactorOrderHistory
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object OrderHistoryCancelConfirmViewModelDefinition :
    (Scope, ParametersHolder) -> OrderHistoryCancelConfirmViewModel {
    override fun invoke(scope: Scope, parameters: ParametersHolder): OrderHistoryCancelConfirmViewModel {
        // Order matters: order history, then cancellation method, then reason.
        val (orderHistory: RefactorOrderHistory, method: OrderCancellationMethod, reason: OrderCancellationReason) =
            parameters
        // The callback's type comes from the constructor parameter, so the scope must hold a
        // definition of exactly that type.
        return OrderHistoryCancelConfirmViewModel(
            orderHistory = orderHistory,
            method = method,
            reason = reason,
            callback = scope.get(),
            analytics = scope.get<OrderHistoryCancelOrderAnalytics>(),
            repository = scope.get<OrderHistoryRepository>()
        )
    }
}
