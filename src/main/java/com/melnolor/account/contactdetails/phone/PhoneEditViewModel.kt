package com.melnolor.account.contactdetails.phone

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.melnolor.account.contactdetails.CustomerDetails
import com.melnolor.account.contactdetails.GetCustomerDetailsUseCase
import com.melnolor.common.utils.CommonMarker
import customer.CustomerSource
import kotlinx.coroutines.launch
import app.viewmodel.EventViewModel

class PhoneEditViewModel(
    val repository: CustomerSource,
    val utils: CommonMarker,
    val customerDetails: GetCustomerDetailsUseCase,
) :
    EventViewModel() {
    val errorLiveData = MutableLiveData<String?>()
    var phone: String? = null
    val phoneLiveData: MutableLiveData<String?> = MutableLiveData()
    /**
     * This is null until the load started in init completes. phone and the LiveData fields are not
     * set by that load.
     */
    var state: CustomerDetails? = null

    init {
        initialiseCustomer()
    }

    private fun initialiseCustomer() {
        // The load runs once, from init only.
        viewModelScope.launch {
            state = customerDetails.getDetails()
        }
    }
}
