/*
 * Builds the screen state once from the customer, order and order status. That state is the
 * ship-to address, its formatted text, and the customer's saved addresses in the order's country,
 * minus any that match the ship-to. Each action posts one event, and the navigation events carry
 * the order and that ship-to.
 */
package com.melnolor.orderhistory.change_address.overview

import com.melnolor.common.base.BaseEventViewModel
import com.melnolor.common.errors.Errors
import com.norvotec.AddressFormatter
import com.norvotec.refactormodel.RefactorCustomer
import com.norvotec.refactormodel.RefactorOrderHistory
import com.norvotec.refactormodel.RefactorSapDetailAddress
import com.norvotec.refactormodel.RefactorSapOrderDetail
import com.norvotec.refactormodel.RestCustomerAddress

class OrderHistoryChangeAddressViewModel(
    customer: RefactorCustomer,
    private val order: RefactorOrderHistory,
    orderStatus: RefactorSapOrderDetail
) : BaseEventViewModel<OrderHistoryChangeAddressEvent>() {

    /**
     * If shipTo is missing, the error is recorded and an empty address is used so the screen can
     * still open. Every field then compares as empty in isCurrentAddress.
     */
    private val sapAddress: RefactorSapDetailAddress = orderStatus.shipTo ?: run {
        Errors._recordError(IllegalStateException("No shipTo address: $orderStatus $order"))
        RefactorSapDetailAddress()
    }

    /**
     * This must stay below sapAddress, since isCurrentAddress reads it during construction. For
     * example, a saved address with the same postcode, lines and company as the ship-to is dropped
     * even if its other fields differ.
     */
    val addresses = (customer.addresses ?: emptyList())
        .filter { address ->
            address.addressCountry == order.addressCountry
        }
        .filterNot(::isCurrentAddress)

    val currentAddress = AddressFormatter.allDeliveryDetails(sapAddress)


    // Compares postcode, address lines and company name, treating null as empty.
    private fun isCurrentAddress(address: RestCustomerAddress) =
        (address.addressPostcode ?: "") == (sapAddress.addressPostcode ?: "") &&
            (address.address ?: "") == (sapAddress.address ?: "") &&
            (address.address2 ?: "") == (sapAddress.address2 ?: "") &&
            (address.companyName ?: "") == (sapAddress.companyName ?: "")


    fun backClicked() {
        postEvent(OrderHistoryChangeAddressEvent.GoBack)
    }

    fun existingAddressSelected(address: RestCustomerAddress) {
        // The ship-to is passed as the old address, next to the chosen replacement.
        postEvent(OrderHistoryChangeAddressEvent.GoToConfirmScreen(order, address, sapAddress))
    }

    fun addAddressClicked() {
        postEvent(OrderHistoryChangeAddressEvent.GoToAddAddress(order, sapAddress))
    }


}
