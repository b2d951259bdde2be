/*
 * Holds the order and the old address, and turns user actions into one-shot events for the
 * fragment to handle. A change-address tap only requests validation; navigation waits until the
 * fragment reports back a validated address.
 */
package com.melnolor.orderhistory.change_address.add_address

import com.melnolor.common.base.BaseEventViewModel
import com.norvotec.refactormodel.RefactorOrderHistory
import com.norvotec.refactormodel.RefactorSapDetailAddress
import com.norvotec.refactormodel.RestCustomerAddress

class OrderHistoryAddAddressViewModel(
    internal val order: RefactorOrderHistory,
    internal val oldAddress: RefactorSapDetailAddress,
) : BaseEventViewModel<OrderHistoryAddAddressEvent>() {

    fun backClicked() {
        postEvent(OrderHistoryAddAddressEvent.GoBack)
    }

    fun changeAddressClicked() {
        postEvent(OrderHistoryAddAddressEvent.ValidateAddress)
    }

    /**
     * The new address is bundled with the order and old address it was constructed with, so the
     * confirm screen gets all three.
     */
    fun addressValidated(address: RestCustomerAddress) {
        postEvent(OrderHistoryAddAddressEvent.GoToConfirmScreen(order, address, oldAddress))
    }
}
