/*
 * Builds the address-confirmation view model from the order, a RestCustomerAddress and its address
 * details supplied by the caller, plus change-address analytics and the order-history repository
 * from the scope. The same OrderHistoryRepository type also feeds the cancel-confirm, invoice and
 * tracking view models in this package.
 */
package com.melnolor.app

import com.melnolor.orderhistory.OrderHistoryRepository
import com.melnolor.orderhistory.change_address.OrderHistoryChangeAddressAnalytics
import com.melnolor.orderhistory.change_address.confirm.OrderHistoryConfirmAddressViewModel
import com.norvotec.refactormodel.RefactorOrderHistory
import com.norvotec.refactormodel.RefactorSapDetailAddress
import com.norvotec.refactormodel.RestCustomerAddress
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object OrderHistoryConfirmAddressViewModelDefinition :
    (Scope, ParametersHolder) -> OrderHistoryConfirmAddressViewModel {
    override fun invoke(scope: Scope, parameters: ParametersHolder): OrderHistoryConfirmAddressViewModel {
        // The caller passes the order history, the customer address and then the address details,
        // in that order.
        val (orderHistory: RefactorOrderHistory, address: RestCustomerAddress, addressInfo: RefactorSapDetailAddress) =
            parameters
        return OrderHistoryConfirmAddressViewModel(
            orderHistory = orderHistory,
            address = address,
            addressInfo = addressInfo,
            analytics = scope.get<OrderHistoryChangeAddressAnalytics>(),
            repository = scope.get<OrderHistoryRepository>()
        )
    }
}
