/*
 * Suspends until the customer flow emits, then returns that first customer.
 */
package com.norvotec.managers

import com.norvotec.refactormodel.RefactorCustomer
import kotlinx.coroutines.flow.first

suspend fun awaitCustomer(): RefactorCustomer {
    return CustomerManager.customerFlow.first()
}
