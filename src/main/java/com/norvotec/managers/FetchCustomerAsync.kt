package com.norvotec.managers

import com.melnolor.common.errors.ApiException
import com.melnolor.common.errors.Errors

// API failures are recorded instead of being rethrown
suspend fun fetchCustomerAsync() {
    // Exceptions other than ApiException still reach the caller.
    try {
        CustomerManager.fetchCustomer()
    } catch (error: ApiException) {
        Errors.recordApiException(error)
    }
}
