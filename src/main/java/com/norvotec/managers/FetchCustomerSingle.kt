/*
 * Stores the given customer in CustomerManager without any network call.
 */
package com.norvotec.managers

import com.norvotec.refactormodel.RefactorCustomer

fun fetchCustomerSingle(customer: RefactorCustomer) {
    CustomerManager.setCustomer(customer)
}
