/*
 * Runs one cart update step against the manager's shared cartState and then reloads the cart. The
 * state first becomes InProgressState with the current data, and the step receives that data. If
 * the step fails, the state becomes ErrorState with no data and a Failure is returned. After a
 * successful step, the cart and the Melnolor First plans are fetched, an analytics event is
 * tracked and ContentState is published. A reload failure does not change the returned outcome.
 */
package com.norvotec.managers

import com.melnolor.CartData
import com.melnolor.analytics.Postcode
import com.melnolor.analytics.event.UserInformationUpdatedEvent
import com.melnolor.common.errors.ApiException
import com.melnolor.common.errors.ApiExceptionHandler
import com.melnolor.common.errors.ApiExceptionMapper
import com.melnolor.loading.ContentState
import com.melnolor.loading.ErrorState
import com.melnolor.loading.InProgressState
import kotlinx.coroutines.CoroutineScope
import app.result.Failure
import app.result.Outcome
import app.result.Success

internal class UpdateCartAsyncBlock(
    private val manager: CartManagerImpl,
    private val update: suspend (CartData?) -> Any?
) : suspend (CoroutineScope) -> Outcome<Any?> {

    override suspend operator fun invoke(scope: CoroutineScope): Outcome<Any?> {
        // The state's data must be a CartData or null for this cast to succeed, and it stays
        // visible in the in-progress state while the step runs.
        val data = manager.cartState.value.data as CartData?
        manager.cartState.value = InProgressState(data)

        val outcome: Outcome<Any?> = try {
            Success(update(data))
        } catch (e: Throwable) {
            Failure(e)
        }

        if (!outcome.isSuccess) {
            manager.cartState.value = ErrorState(null, outcome.exceptionOrNull()!!)
            return outcome
        }

        // After a successful update, reload the cart and the Melnolor First plans
        try {
            val cart = try {
                manager.api.getCart()
            } catch (e: Throwable) {
                throw ApiExceptionMapper.map(e, false)
            }

            manager.analytics.track(
                UserInformationUpdatedEvent(Postcode.instance, cart.postcode.orEmpty())
            )

            val response = try {
                manager.api.getMelnolorFirstPlans()
            } catch (e: Throwable) {
                throw ApiExceptionMapper.map(e, false)
            }

            val cartData = CartData(cart, response.plans)

            manager.cartState.value = ContentState(cartData)
        } catch (e: ApiException) {
            ApiExceptionHandler.logError(e, e.message)
            manager.cartState.value = ErrorState(null, e)
        }
        return outcome
    }
}
