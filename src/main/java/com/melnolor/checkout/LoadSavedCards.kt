/*
 * Loads the customer's stored credit cards as a ResultOrFailure. An authenticated customer's cards
 * come from the model's customer manager; otherwise the result is an empty list, and no fetch is
 * made. Any other thrown error becomes a Failure, is recorded through Errors and is returned
 * rather than thrown.
 */
package com.melnolor.checkout

import com.melnolor.common.errors.Errors
import com.melnolor.common.errors.ResultOrFailure
import com.norvotec.refactormodel.RestCreditCardStored
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope

internal class LoadSavedCards(isAuthenticated: Boolean, model: CheckoutViewModel) :
    suspend (scope: CoroutineScope) -> ResultOrFailure<List<RestCreditCardStored>, Throwable> {
    /**
     * Captured once at construction, so later auth changes do not affect this instance.
     */
    private val isAuthenticated: Boolean
    private val model: CheckoutViewModel
    override suspend fun invoke(scope: CoroutineScope): ResultOrFailure<List<RestCreditCardStored>, Throwable> {
        // Catching Throwable also catches CancellationException, which is why the check below
        // rethrows it.
        val result: ResultOrFailure<List<RestCreditCardStored>, Throwable> = try {
            ResultOrFailure.Success(
                if (isAuthenticated) model.customerManager.fetchCustomerCreditCards() else emptyList()
            )
        } catch (e: Throwable) {
            ResultOrFailure.Failure(e)
        }
        // Cancellation is propagated; other failures are recorded and returned
        val error = result.exceptionOrNull()
        if (error is CancellationException) throw error
        if (error != null) {
            Errors._recordError(error)
        }
        return result
    }

    init {
        this.isAuthenticated = isAuthenticated
        this.model = model
    }
}
