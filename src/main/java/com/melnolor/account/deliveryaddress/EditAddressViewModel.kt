/*
 * Drives a screen that adds a new delivery address, or edits or deletes an existing one, depending
 * on whether an initial address was passed in. User actions post events back to the view. Saving
 * takes two steps: saveAddressClicked asks the view to validate, and addressValidated receives the
 * resulting address. Each network call shows the loader and runs in viewModelScope. An
 * ApiException is recorded, the loader is hidden and an error is posted, while success refetches
 * the customer and then finishes with a message.
 */
package com.melnolor.account.deliveryaddress

import androidx.lifecycle.viewModelScope
import com.melnolor.R
import com.melnolor.common.base.BaseEventViewModel
import com.melnolor.common.errors.ApiException
import com.melnolor.common.errors.Errors
import com.melnolor.common.models.common.ApiError
import com.melnolor.common.utils.ResourceResolver
import com.norvotec.managers.CustomerManager
import com.norvotec.refactormodel.RestCustomerAddress
import com.norvotec.refactorrequest.RefactorAddCustomerAddressRequest
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class EditAddressViewModel(private val initialAddress: RestCustomerAddress?) : BaseEventViewModel<EditAddressEvent>(), KoinComponent {
    val resourceResolver: ResourceResolver by inject()
    /**
     * True only when an existing address was passed in, since only then is there something to
     * delete.
     */
    val isDeleteEnabled = initialAddress != null

    init {
        // Posted during construction so the view can prefill its fields when editing; nothing is
        // posted when adding.
        initialAddress?.let { postEvent(EditAddressEvent.SetInitialAddress(initialAddress)) }
        // The form starts without the loader; it is shown again only around the network calls
        // below.
        hideInitialLoader()
    }

    fun backClicked() {
        postEvent(EditAddressEvent.GoBack)
    }

    fun saveAddressClicked() {
        postEvent(EditAddressEvent.ValidatedAddress)
    }

    fun addressValidated(address: RestCustomerAddress) {
        // A null initialAddress means add; otherwise the same form updates the existing address.
        when (initialAddress) {
            null -> addAddress(address)
            else -> editAddress(address)
        }
    }

    private fun addAddress(address: RestCustomerAddress) {
        showInitialLoader()
        viewModelScope.launch {
            try {
                CustomerManager.addAddress(RefactorAddCustomerAddressRequest(address))
                refreshCustomerAndFinishWithMessage(R.string.address_add_msg)
            } catch (exception: ApiException) {
                Errors.recordApiException(exception)
                hideInitialLoader()
                postApiError(ApiError(exception.displayText(resourceResolver)))
            }
        }
    }

    private fun editAddress(address: RestCustomerAddress) {
        showInitialLoader()
        viewModelScope.launch {
            try {
                val addressId = initialAddress?.addressId
                when (addressId) {
                    // An address without an id cannot be sent to the edit call, so the case is
                    // only recorded as an error.
                    null -> Errors.recordError(IllegalStateException("No addressId on edit: $initialAddress"))
                    else -> {
                        // The id comes from the original address, while the new field values come
                        // from the validated form.
                        CustomerManager.editAddress(addressId, RefactorAddCustomerAddressRequest(address))
                        refreshCustomerAndFinishWithMessage(R.string.address_update_msg)
                    }
                }
            } catch (exception: ApiException) {
                Errors.recordApiException(exception)
                hideInitialLoader()
                postApiError(ApiError(exception.displayText(resourceResolver)))
            }
        }
    }

    fun deleteAddressClicked() {
        postEvent(EditAddressEvent.ConfirmDelete)
    }

    fun deleteAddressConfirmed() {
        showInitialLoader()
        viewModelScope.launch {
            try {
                val addressId = initialAddress?.addressId
                when (addressId) {
                    null -> Errors.recordError(IllegalStateException("No addressId: $initialAddress"))
                    else -> {
                        CustomerManager.removeAddress(addressId)
                        refreshCustomerAndFinishWithMessage(R.string.address_delete_msg)
                    }
                }
            } catch (exception: ApiException) {
                Errors.recordApiException(exception)
                hideInitialLoader()
                postApiError(ApiError(exception.displayText(resourceResolver)))
            }
        }
    }

    // A failed customer refresh is reported but still finishes with the message.
    suspend fun refreshCustomerAndFinishWithMessage(message: Int) {
        // An ApiException from this refetch is shown and recorded here, not rethrown, so the
        // caller's catch block never sees it.
        try {
            CustomerManager.fetchCustomer()
        } catch (exception: ApiException) {
            Errors.showAndRecordApiException(exception, exception.displayText(resourceResolver))
        }
        // Posted whether or not the refetch failed, because the address change itself has already
        // succeeded.
        postEvent(EditAddressEvent.FinishWithMessage(message))
    }
}
