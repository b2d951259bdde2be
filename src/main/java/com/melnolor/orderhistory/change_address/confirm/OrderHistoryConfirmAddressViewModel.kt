/*
 * Confirms moving an order to a newly chosen delivery address: it exposes the address text for
 * display and, on confirmation, makes sure the address exists on the customer's account before
 * asking the repository to switch the order to it. Work runs in viewModelScope in a fixed order:
 * add the address if needed, update the order's address, then refresh the order status. It stops
 * at the first ApiException and posts an error instead of the success event. Navigation and errors
 * reach the screen only through posted events.
 */
package com.melnolor.orderhistory.change_address.confirm

import androidx.lifecycle.viewModelScope

import com.melnolor.common.base.BaseEventViewModel
import com.melnolor.common.errors.ApiException
import com.melnolor.common.errors.Errors
import com.melnolor.common.models.common.ApiError
import com.melnolor.common.utils.ResourceResolver
import com.melnolor.orderhistory.OrderHistoryRepository
import com.melnolor.orderhistory.change_address.OrderHistoryChangeAddressAnalytics
import com.norvotec.AddressFormatter
import com.norvotec.managers.CustomerManager
import com.norvotec.refactormodel.RefactorOrderHistory
import com.norvotec.refactormodel.RefactorSapDetailAddress
import com.norvotec.refactormodel.RestCustomerAddress
import com.norvotec.refactorrequest.RefactorAddCustomerAddressRequest

import kotlinx.coroutines.launch

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class OrderHistoryConfirmAddressViewModel(
    private val order: RefactorOrderHistory,
    newAddress: RestCustomerAddress,
    private val oldAddress: RefactorSapDetailAddress,
    private val analytics: OrderHistoryChangeAddressAnalytics,
    private val orderHistoryRepository: OrderHistoryRepository
) : BaseEventViewModel<OrderHistoryConfirmAddressEvent>(), KoinComponent {

    private val resourceResolver: ResourceResolver by inject()
    private val newAddress = newAddress

    /**
     * Computed once at construction from the address passed in, so it is not recalculated later.
     */
    val formattedAddress = AddressFormatter.addressOnly(newAddress)

    fun backClicked() {
        postEvent(OrderHistoryConfirmAddressEvent.GoBack)
    }

    /**
     * Tracking and the loader happen before any network work; every failing path below calls
     * showContent before posting its error, so the loader is replaced by the error.
     */
    fun changeAddressConfirmed() {
        analytics.trackSubmittedChangeAddress()
        showInitialLoader()

        viewModelScope.launch {
            val address = try {
                // An address with an ID already exists; only addresses without one are added first.
                if (newAddress.addressId != null) {
                    newAddress
                } else {
                    CustomerManager.addAddress(RefactorAddCustomerAddressRequest(newAddress)).address
                }
            } catch (e: ApiException) {
                // A failure to add the address ends the coroutine here, so the order is never
                // updated against an address that was not created.
                Errors.recordApiException(e)
                showContent()
                postApiError(ApiError(e.displayText(resourceResolver)))
                return@launch
            }

            try {
                // Uses the ID of whichever address was chosen above. The status update runs only
                // after the address update returns, and the success event is posted only after
                // both succeed.
                orderHistoryRepository.updateOrderAddress(
                    order.orderCode,
                    address!!.addressId!!,
                    oldAddress
                )
                orderHistoryRepository.updateOrderStatus(order)
                postEvent(
                    OrderHistoryConfirmAddressEvent.GoToSuccessScreen(order)
                )
            } catch (e: ApiException) {
                // Bad-request failures are still shown to the user but are not recorded.
                if (e !is ApiException.BadRequestException) {
                    Errors.recordApiException(e)
                }
                showContent()
                // The API's message is followed by fixed text pointing to Customer Care. If an
                // address was added above, it stays on the account after this failure.
                postApiError(ApiError(e.displayText(resourceResolver) + "\n\nIf you have any questions, please contact our Customer Care team by tapping 'More' then 'Contact Customer Care' and following the prompts.", ""))
            }
        }
    }
}
