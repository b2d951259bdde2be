/*
 * Saves a new phone number without a password. Details load on creation. updatePhone sends the
 * number with the stored name and e-mail, then refetches the customer. The outcome is reported
 * through phoneLiveData and two events, or through errorLiveData, and refreshing is cleared either
 * way.
 */
package com.melnolor.account.contactdetails.phone

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.melnolor.account.contactdetails.CustomerDetails
import com.melnolor.account.contactdetails.GetCustomerDetailsUseCase
import com.melnolor.common.utils.CommonMarker
import customer.CustomerSource
import kotlinx.coroutines.launch
import app.viewmodel.EventViewModel
import com.melnolor.common.errors.ApiException
import com.norvotec.managers.CustomerManager

class PhoneEditViewModel(
    val repository: CustomerSource,
    val utils: CommonMarker,
    val customerDetails: GetCustomerDetailsUseCase,
) :
    EventViewModel() {
    /**
     * This is separate from the base class's errorMessage; updatePhone writes its API errors here.
     */
    val errorLiveData = MutableLiveData<String?>()
    var phone: String? = null
    val phoneLiveData: MutableLiveData<String?> = MutableLiveData()
    var state: CustomerDetails? = null

    init {
        initialiseCustomer()
    }

    private fun initialiseCustomer() {
        viewModelScope.launch {
            state = customerDetails.getDetails()
        }
    }

    /** The string source of submitPhone's error messages. */
    val resourceProvider: CommonMarker get() = utils

    /** The customer's phone as loaded; null until the load ends. */
    val currentPhone: String? get() = state?.phone


    /**
     * Saves [enteredPhone] with the customer's current name and e-mail (customers without a
     * password), then returns to the contact details.
     */
    suspend fun updatePhone(enteredPhone: String) {
        // updatePhone never sets refreshing to true itself, but its finally always sets it false,
        // so a caller wanting the loading indicator must start refreshing before calling.
        try {
            // Falls back to a fresh load when the init load has not finished; null details become
            // empty name and e-mail.
            val details = state ?: customerDetails.getDetails()
            CustomerManager.updateContactDetails(details?.name.orEmpty(), details?.email.orEmpty(), enteredPhone)
            CustomerManager.fetchCustomer()
            phoneLiveData.value = enteredPhone
            postEvent(ShowSuccessfulMessage("Your phone number has been updated"))
            postEvent(PhoneIdleState.INSTANCE)
        } catch (e: ApiException) {
            // The text comes from e.displayText with utils; other exception types are not caught
            // here.
            errorLiveData.value = e.displayText(utils)
        } finally {
            refreshing.value = false
        }
    }
}
