/*
 * Navigation events for the change-address overview screen: go back, open the add-address flow, or
 * open the confirmation screen.
 */
package com.melnolor.orderhistory.change_address.overview

import com.norvotec.refactormodel.RefactorOrderHistory
import com.norvotec.refactormodel.RefactorSapDetailAddress
import com.norvotec.refactormodel.RestCustomerAddress

sealed class OrderHistoryChangeAddressEvent {
    object GoBack : OrderHistoryChangeAddressEvent()
    data class GoToAddAddress(
        val order: RefactorOrderHistory,
        val oldAddress: RefactorSapDetailAddress
    ) : OrderHistoryChangeAddressEvent()

    /**
     * Carries the order, the chosen address and the address being replaced, which match the inputs
     * the confirmation view model takes.
     */
    data class GoToConfirmScreen(
        val order: RefactorOrderHistory,
        val newAddress: RestCustomerAddress,
        val oldAddress: RefactorSapDetailAddress
    ) : OrderHistoryChangeAddressEvent()
}
