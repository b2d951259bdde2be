/*
 * Confirms moving an order to a different shipping address. changeAddressConfirmed must run in a
 * coroutine because it suspends. If the chosen address has no id, it first adds the address for
 * the customer. It then updates the order through the repository, emits the order on the
 * repository's mutableEvents and sends GoToSuccessScreen. Either failure resets the screen to
 * empty and posts an ApiError on eventBus instead.
 */
package com.melnolor.orderhistory.changeaddress.confirm

import androidx.work.impl.model.f_2
import app.config.RemoteConfigRepository
import customer.CustomerSource
import app.util2.ProtoComposeHelpers
import app.viewmodel.EventViewModel
import com.melnolor.common.errors.ApiException
import com.melnolor.common.errors.ApiExceptionHandler
import com.melnolor.common.models.common.ApiError
import com.melnolor.common.utils.CommonMarker
import com.melnolor.list.product.getKoinApplication
import com.melnolor.orderhistory.OrderHistoryRepository
import com.norvotec.config.FirebaseRemoteConfigStringKey
import com.norvotec.refactormodel.RefactorOrderHistory
import com.norvotec.refactormodel.RefactorSapDetailAddress
import com.norvotec.refactormodel.RestCustomerAddress
import com.norvotec.refactorrequest.RefactorAddCustomerAddressRequest
import org.koin.core.Koin
import org.koin.core.component.KoinComponent

class OrderHistoryConfirmAddressViewModel(
    private val order: RefactorOrderHistory,
    private val newAddress: RestCustomerAddress,
    private val oldAddress: RefactorSapDetailAddress,
    private val orderHistoryRepository: OrderHistoryRepository,
    private val addressManager: CustomerSource,
    remoteConfigRepository: RemoteConfigRepository,
    private val resourceProvider: CommonMarker
) : EventViewModel(), KoinComponent {
    val formattedNewAddress = ProtoComposeHelpers.formatAddressSingleLine(newAddress)

    /**
     * Built once at construction from the remote config repository and the
     * ORDER_CHANGE_ADDRESS_ERROR_MESSAGE key. It is the first argument of the ApiError posted when
     * the order update fails.
     */
    private val changeAddressErrorMessage = f_2.F(
        remoteConfigRepository,
        FirebaseRemoteConfigStringKey.ORDER_CHANGE_ADDRESS_ERROR_MESSAGE
    )

    init {
        // The screen stays empty until changeAddressConfirmed switches it to loading.
        showEmpty()
    }

    override fun getKoin(): Koin = getKoinApplication()

    suspend fun changeAddressConfirmed() {
        showLoading()

        // Despite its name, this holds the whole address. It is replaced by the address the server
        // returns after adding, so the id used below comes from that response.
        var addressId = newAddress
        // An address without an id has not been stored for the customer yet, so the order cannot
        // point at it until it is added.
        if (addressId.addressId == null) {
            try {
                val customerResponse =
                    addressManager.addAddress(RefactorAddCustomerAddressRequest(addressId))
                addressId = customerResponse.address
            } catch (exception: ApiException) {
                ApiExceptionHandler.logError(exception, exception.message)
                showEmpty()
                eventBus.postEvent(
                    ApiError(exception.displayText(resourceProvider)))
                // Returning here keeps the order from being updated with an address that has no
                // id.
                return
            }
        }

        try {
            // The !! relies on addressId being set, either on newAddress itself or on the address
            // returned by addAddress.
            orderHistoryRepository.updateOrderAddress(order.orderCode, addressId.addressId!!, oldAddress)
            orderHistoryRepository.mutableEvents.tryEmit(order)
            sendEvent(GoToSuccessScreen(order))
        } catch (exception: ApiException) {
            // A BadRequestException is shown to the user but not logged. Every other ApiException
            // is both logged and shown.
            if (exception !is ApiException.BadRequestException) {
                ApiExceptionHandler.logError(exception, exception.message)
            }
            showEmpty()
            val message = exception.displayText(resourceProvider)
            // Unlike the add-address failure, this error pairs the remote-config message with the
            // exception's display text.
            eventBus.postEvent(
                ApiError(changeAddressErrorMessage, message))
        }
    }
}
