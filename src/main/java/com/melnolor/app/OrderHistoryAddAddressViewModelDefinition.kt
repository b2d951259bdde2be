/*
 * Creates an OrderHistoryAddAddressViewModel from two values the caller supplies and resolves
 * nothing from the scope, so each request gets a view model bound to the given order and address.
 */
package com.melnolor.app

import com.melnolor.orderhistory.change_address.add_address.OrderHistoryAddAddressViewModel
import com.norvotec.refactormodel.RefactorOrderHistory
import com.norvotec.refactormodel.RefactorSapDetailAddress
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object OrderHistoryAddAddressViewModelDefinition :
    (Scope, ParametersHolder) -> OrderHistoryAddAddressViewModel {
    override fun invoke(scope: Scope, parameters: ParametersHolder): OrderHistoryAddAddressViewModel {
        // Parameters are read by position, so the caller must pass the order history first and the
        // address second; destructuring throws if one is missing.
        val (orderHistory: RefactorOrderHistory, info: RefactorSapDetailAddress) = parameters
        return OrderHistoryAddAddressViewModel(
            orderHistory = orderHistory,
            info = info
        )
    }
}
