package com.melnolor.account.contactdetails.phone

import androidx.lifecycle.V_2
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
    val phoneLiveData = V_2()

    init {
        initialiseCustomer()
    }

    private fun initialiseCustomer() {
        // The load begins at construction. enteredPhone is not used by it.
        androidx.lifecycle.p_2.i(this).launch {
            state = customerDetails.invoke()
        }
    }
}
