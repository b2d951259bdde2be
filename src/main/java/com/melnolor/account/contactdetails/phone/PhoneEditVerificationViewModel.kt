package com.melnolor.account.contactdetails.phone

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.melnolor.account.contactdetails.CustomerDetails
import com.melnolor.account.contactdetails.GetCustomerDetailsUseCase
import com.melnolor.common.utils.CommonMarker
import customer.CustomerSource
import kotlinx.coroutines.launch
import app.viewmodel.EventViewModel

class PhoneEditVerificationViewModel(
    val repository: CustomerSource,
    val enteredPhone: String,
    val utils: CommonMarker,
    val customerDetails: GetCustomerDetailsUseCase,
) :
    EventViewModel() {
    /**
     * This stays null until the coroutine started in init has finished.
     */
    var state: CustomerDetails? = null
    val phoneLiveData = MutableLiveData<String?>()

    init {
        initialiseCustomer()
    }

    private fun initialiseCustomer() {
        // The load begins at construction. enteredPhone is not used by it.
        viewModelScope.launch {
            state = customerDetails.getDetails()
        }
    }
}
