/*
 * Holds the name being edited and saves it together with the customer's existing email and phone.
 * Construction starts loading the customer details. updateName reuses those details once they are
 * loaded and fetches them otherwise. It then updates the contact details and refreshes the
 * customer, keeping the overlay loader shown meanwhile. It reports the result through LiveData and
 * the event bus.
 */
package com.melnolor.account.contactdetails.name

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.melnolor.common.errors.ApiException
import com.melnolor.common.utils.ValidationUtils
import com.norvotec.managers.CustomerManager
import com.melnolor.account.contactdetails.CustomerDetails
import com.melnolor.account.contactdetails.GetCustomerDetailsUseCase
import com.melnolor.common.utils.CommonMarker
import customer.CustomerSource
import kotlinx.coroutines.launch
import app.viewmodel.EventViewModel

class NameEditViewModel(
    val repository: CustomerSource,
    private val commonUtils: CommonMarker,
    private val customerService: GetCustomerDetailsUseCase
) : EventViewModel() {

    var customer: CustomerDetails? = null
    /**
     * The name the field shows: the customer's name once loaded, then whatever was typed.
     */
    val name = MutableLiveData<String>()

    val overlayLoaderVisibility = MutableLiveData(false)

    val errorEvents = MutableLiveData<String>()
    val successEvents = MutableLiveData<String>()

    init {
        initialiseCustomer()
    }

    private fun initialiseCustomer() {
        viewModelScope.launch {
            customer = customerService.getDetails()
            // Fills the field only if nothing has been typed yet. For example, if editName("Ann")
            // runs before the load finishes, the field keeps "Ann".
            if (name.value == null) name.value = customer?.name
        }
    }

    fun editName(newName: String) {
        name.value = newName
        // Typing clears any earlier validation error.
        errorMessage.value = null
    }

    /**
     * Saves [newName] with the customer's current email and phone. An invalid name only sets the
     * error text; a failed request is posted as ShowError.
     */
    fun updateName(newName: String) {
        if (!ValidationUtils.isValidName(newName)) {
            errorMessage.value = "Please enter your full name"
            return
        }
        viewModelScope.launch {
            overlayLoaderVisibility.value = true
            try {
                // Covers a save that starts before the init load has set customer.
                val details = customer ?: customerService.getDetails()
                CustomerManager.updateContactDetails(newName, details?.email.orEmpty(), details?.phone.orEmpty())
                CustomerManager.fetchCustomer()
                // Keeps the cached copy in step, so a later save sends the new name with the same
                // email and phone.
                customer = details?.copy(name = newName)
                successEvents.value = newName
                sendEvent(ShowSuccessfulMessage("Your name has been updated"))
            } catch (e: ApiException) {
                val message = e.displayText(commonUtils)
                errorEvents.value = message
                sendEvent(ShowError(message))
            } finally {
                overlayLoaderVisibility.value = false
            }
        }
    }
}
