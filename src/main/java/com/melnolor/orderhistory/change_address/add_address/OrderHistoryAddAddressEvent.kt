/*
 * Lists the events the add-address screen emits: a request to validate the address, going back, or
 * moving to confirmation with the relevant data attached.
 */
package com.melnolor.orderhistory.change_address.add_address

import com.norvotec.refactormodel.RefactorOrderHistory
import com.norvotec.refactormodel.RefactorSapDetailAddress
import com.norvotec.refactormodel.RestCustomerAddress

sealed class OrderHistoryAddAddressEvent {
    object ValidateAddress : OrderHistoryAddAddressEvent()
    /**
     * Carries both the new and the previous address along with the order, so the confirm step can
     * work with the old and new values together.
     */
    data class GoToConfirmScreen(
        val order: RefactorOrderHistory,
        val newAddress: RestCustomerAddress,
        val oldAddress: RefactorSapDetailAddress
    ) : OrderHistoryAddAddressEvent()

    object GoBack : OrderHistoryAddAddressEvent()
}
