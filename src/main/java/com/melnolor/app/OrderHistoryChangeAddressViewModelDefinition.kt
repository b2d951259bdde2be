/*
 * Creates the change-address overview view model only from three caller-supplied values: the
 * customer, the order history and the order's detail record, which becomes addressInfo. Nothing is
 * fetched from the scope, so the caller supplies all the data.
 */
package com.melnolor.app

import com.melnolor.orderhistory.change_address.overview.OrderHistoryChangeAddressViewModel
import com.norvotec.refactormodel.RefactorCustomer
import com.norvotec.refactormodel.RefactorOrderHistory
import com.norvotec.refactormodel.RefactorSapOrderDetail
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object OrderHistoryChangeAddressViewModelDefinition :
    (Scope, ParametersHolder) -> OrderHistoryChangeAddressViewModel {
    override fun invoke(scope: Scope, parameters: ParametersHolder): OrderHistoryChangeAddressViewModel {
        // Parameters are read by position (customer, order history, then order detail), and
        // destructuring throws if one is missing.
        val (customer: RefactorCustomer, orderHistory: RefactorOrderHistory, addressInfo: RefactorSapOrderDetail) =
            parameters
        return OrderHistoryChangeAddressViewModel(
            customer = customer,
            orderHistory = orderHistory,
            addressInfo = addressInfo
        )
    }
}
