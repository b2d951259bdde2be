/*
 * Wraps CustomerManager as a parameterless suspend function, so callers invoke it directly to get
 * the customer or an ApiException.
 */
package com.melnolor.orderhistory.list

import com.melnolor.common.errors.ApiException
import com.melnolor.common.errors.ResultOrFailure
import com.norvotec.managers.CustomerManager
import com.norvotec.refactormodel.RefactorCustomer

// Suspending reference to CustomerManager.getCustomer.
internal class CustomerRequest(
    private val customerManager: CustomerManager
) : suspend () -> ResultOrFailure<RefactorCustomer, ApiException> {
    /**
     * Each invocation calls getCustomer again, and no result is cached.
     */
    override suspend fun invoke(): ResultOrFailure<RefactorCustomer, ApiException> =
        customerManager.getCustomer()
}
