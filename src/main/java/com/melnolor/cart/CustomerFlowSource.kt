/*
 * Supplies the customer stream, starting with the manager's current customer so each new collector
 * gets a value before any update arrives.
 */
package com.melnolor.cart

import com.norvotec.managers.CustomerManager
import com.norvotec.refactormodel.RefactorCustomer
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onStart

private class CustomerFlowSource(
    private val customerManager: CustomerManager,
) : () -> Flow<RefactorCustomer?> {
    override fun invoke(): Flow<RefactorCustomer?> =
        (customerManager.customerFlow as Flow<RefactorCustomer?>).onStart { emit(customerManager.customer) }
}
