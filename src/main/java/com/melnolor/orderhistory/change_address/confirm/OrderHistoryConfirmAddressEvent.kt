/*
 * Events the confirm-address view model sends so the fragment can go back or open the success
 * screen.
 */
package com.melnolor.orderhistory.change_address.confirm

import com.norvotec.refactormodel.RefactorOrderHistory

sealed class OrderHistoryConfirmAddressEvent {

    object GoBack : OrderHistoryConfirmAddressEvent()

    data class GoToSuccessScreen(val order: RefactorOrderHistory) : OrderHistoryConfirmAddressEvent()

}
