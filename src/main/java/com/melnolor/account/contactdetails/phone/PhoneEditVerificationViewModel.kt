/*
 * Confirms a phone number change with the customer's password. It loads the customer details on
 * creation and can check a password locally on request. On submit it saves the number given at
 * construction along with the stored name and e-mail. Results reach the screen through
 * phoneLiveData, posted events, and the errorMessage and refreshing LiveData inherited from
 * EventViewModel.
 */
package com.melnolor.account.contactdetails.phone

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.melnolor.account.contactdetails.CustomerDetails
import com.melnolor.account.contactdetails.GetCustomerDetailsUseCase
import com.melnolor.common.utils.CommonMarker
import customer.CustomerSource
import kotlinx.coroutines.launch
import androidx.lifecycle.LiveData
import com.melnolor.R
import com.melnolor.common.errors.ApiException
import com.melnolor.common.utils.ResourceStringProvider
import com.melnolor.common.utils.ValidationUtils
import com.norvotec.managers.CustomerManager
import app.viewmodel.EventViewModel

class PhoneEditVerificationViewModel(
    val repository: CustomerSource,
    val enteredPhone: String,
    val utils: CommonMarker,
    val customerDetails: GetCustomerDetailsUseCase,
) :
    EventViewModel() {
    var state: CustomerDetails? = null
    val phoneLiveData = MutableLiveData<String?>()

    init {
        initialiseCustomer()
    }

    private fun initialiseCustomer() {
        // The load runs in viewModelScope, so state stays null until it ends; verifyAndUpdatePhone
        // loads again if it is called before then.
        viewModelScope.launch {
            state = customerDetails.getDetails()
        }
    }

    /** The error text under the password field (the base view model's errorMessage). */
    val errorLiveData get() = errorMessage

    val resourceProvider: CommonMarker get() = utils

    val overlayLoaderVisibility: LiveData<Boolean> get() = refreshing


    fun isPasswordValid(password: String): Boolean {
        val valid = ValidationUtils.isValidPassword(password)
        // Only a failed check writes errorMessage; a passing check leaves any earlier message in
        // place.
        if (!valid) errorMessage.value = (utils as ResourceStringProvider).getString(R.string.error_invalid_password)
        return valid
    }

    /**
     * Saves [enteredPhone] with the customer's name and e-mail, confirmed by [password]; the
     * backend refuses a wrong password and the screen shows its message.
     */
    fun verifyAndUpdatePhone(password: String) {
        // startRefreshing runs before the coroutine is launched. The finally block resets
        // refreshing to false after success and after ApiException alike.
        startRefreshing()
        viewModelScope.launch {
            try {
                // If details are still null, name and e-mail are sent as empty strings through
                // orEmpty.
                val details = state ?: customerDetails.getDetails()
                CustomerManager.updateContactDetailsWithPassword(details?.name.orEmpty(), details?.email.orEmpty(), enteredPhone, password)
                // This runs only after the update call returns without throwing.
                CustomerManager.fetchCustomer()
                phoneLiveData.value = enteredPhone
                // The success message is posted before PhoneIdleState, so observers receive them
                // in that order.
                postEvent(ShowSuccessfulMessage("Your phone number has been updated"))
                postEvent(PhoneIdleState.INSTANCE)
            } catch (e: ApiException) {
                // Only ApiException is caught; any other exception leaves the coroutine, though
                // finally still clears refreshing.
                errorMessage.value = e.displayText(utils)
            } finally {
                refreshing.value = false
            }
        }
    }
}
