/*
 * Implements CheckoutRepository on top of ApiClient, covering order loading, payment steps and
 * lookups. Every call that returns a full order (fetch, create, date-of-birth update and form
 * submission) records it in lastOrder, so submitForm can compare the new order's reference with
 * the one seen before. Payment calls go through paymentApiCall and give nullable responses. Token
 * and collection-point lookups rethrow failures after toApiException mapping, while submitForm
 * turns failures into CheckoutFailure instead of throwing. retryIfNecessary lets a caller re-poll
 * a payment while the gateway answers retry.
 */
package com.melnolor.checkout

import com.melnolor.common.errors.ApiException
import com.melnolor.common.errors.toApiException
import com.norvotec.api.ApiClient
import com.norvotec.api.apiCallWithErrorBody
import com.norvotec.api.value
import com.norvotec.model.address.CollectionPoint
import com.norvotec.refactormodel.RefactorOrder
import com.norvotec.refactorresponse.RefactorAfterPayResponse
import com.norvotec.refactorresponse.RefactorApplyCreditResponse
import com.norvotec.refactorresponse.RefactorBraintreeTokenResponse
import com.norvotec.refactorresponse.RefactorKlarnaTokenResponse
import com.norvotec.refactorresponse.RefactorLatitudePayResponse
import com.norvotec.refactorresponse.RefactorPaymentVerificationResponse
import com.norvotec.refactorresponse.RefactorZipPayResponse
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.delay
import com.norvotec.refactorresponse.RetryablePaymentResponse
import reporting.ErrorReporter
import app.result.Failure
import app.result.Success

internal class CheckoutRepositoryImpl(
    private val apiClient: ApiClient,
) : CheckoutRepository {

    // Most recently loaded order, used to detect changes after an update
    private val lastOrder = AtomicReference<RefactorOrder?>(null)

    override suspend fun fetchOrder(): RefactorOrder {
        val order = apiClient.melnolorApi.getOrder()
        // Stored so a later submitForm has an order to compare against; if nothing was stored
        // first, submitForm returns OrderSuccess.
        lastOrder.set(order)
        return order
    }

    override suspend fun createOrder(): RefactorOrder {
        val order = apiClient.melnolorApi.getNewMobileOrder()
        lastOrder.set(order)
        return order
    }

    override suspend fun zeroPayment(orderUid: String): RefactorPaymentVerificationResponse? =
        paymentApiCall(RefactorPaymentVerificationResponse::class.java) {
            apiClient.apiService.zeroPayment(orderUid)
        }

    override suspend fun applyCredit(
        paymentUid: String,
        orderUid: String,
        paymentAmount: Double?,
    ): RefactorApplyCreditResponse? =
        paymentApiCall(RefactorApplyCreditResponse::class.java) {
            apiClient.apiService.applyCredit(paymentUid, orderUid, paymentAmount)
        }

    override suspend fun updateOrderDob(dateOfBirth: String): RefactorOrder {
        val result = apiClient.melnolorApi.updateOrderDateOfBirth(dateOfBirth)
        lastOrder.set(result)
        return result
    }

    override suspend fun updatePayment(params: Map<String, String>): RefactorPaymentVerificationResponse? =
        paymentApiCall(RefactorPaymentVerificationResponse::class.java) {
            apiClient.apiService.processPayment(params)
        }

    override suspend fun submitKlarnaPayment(orderUid: String, clientToken: String): RefactorPaymentVerificationResponse? =
        paymentApiCall(RefactorPaymentVerificationResponse::class.java) {
            apiClient.apiService.submitKlarnaPayment(clientToken, orderUid)
        }

    /**
     * A null order code is sent as an empty string; the Afterpay and LatitudePay URL calls do the
     * same.
     */
    override suspend fun fetchZippayUrl(order: RefactorOrder, orderUid: String): RefactorZipPayResponse? =
        paymentApiCall(RefactorZipPayResponse::class.java) { apiClient.apiService.fetchZipUrl(order.getOrderCode().orEmpty(), orderUid) }

    override suspend fun fetchAfterPayUrl(order: RefactorOrder, orderUid: String): RefactorAfterPayResponse? =
        paymentApiCall(RefactorAfterPayResponse::class.java) { apiClient.apiService.fetchAfterpayUrl(order.getOrderCode().orEmpty(), orderUid) }

    override suspend fun fetchLatitudePayUrl(order: RefactorOrder, orderUid: String): RefactorLatitudePayResponse? =
        paymentApiCall(RefactorLatitudePayResponse::class.java) {
            apiClient.apiService.fetchLatitudePayUrl(order.getOrderCode().orEmpty(), orderUid)
        }

    /**
     * Only the API call sits inside the try, so a network or server failure becomes
     * CheckoutFailure with no order and is never thrown to the caller.
     */
    override suspend fun submitForm(params: Map<String, String>): CheckoutUpdated {
        val result = try {
            Success(apiClient.apiService.updateOrder(params).order)
        } catch (e: Throwable) {
            Failure(e)
        }

        val error = result.exceptionOrNull()
        // Cancellation is rethrown before reporting so the calling coroutine stops and
        // cancellations are never recorded as errors.
        if (error is CancellationException) {
            throw error
        }
        if (error != null) {
            // Other failures are reported wrapped in a Throwable with a context message, then
            // still returned as CheckoutFailure below.
            ErrorReporter.getInstance().recordException(Throwable("Updating order", error))
        }

        return when (result) {
            is Failure -> CheckoutFailure(result.error, null)
            is Success -> {
                // If the response carries no order, checkNotNull throws IllegalStateException
                // here, outside the try, so the caller gets an exception rather than
                // CheckoutFailure.
                val newOrder = checkNotNull(result.value)
                // getAndSet swaps in the new order and returns the prior one in one atomic step.
                // For example, prior reference A and new reference B give CheckoutPriceUpdated,
                // while A and A give OrderSuccess.
                val previousOrder = lastOrder.getAndSet(newOrder)
                if (previousOrder != null && newOrder.getReference() != previousOrder.getReference()) {
                    CheckoutPriceUpdated(newOrder)
                } else {
                    OrderSuccess(null, newOrder)
                }
            }
        }
    }

    override suspend fun fetchBraintreeToken(code: String): RefactorBraintreeTokenResponse =
        try {
            apiClient.melnolorApi.getBraintreeClientToken(code)
        } catch (e: Throwable) {
            // Any failure is passed through toApiException before rethrowing, so callers see the
            // mapped exception type.
            throw e.toApiException(false)
        }

    override suspend fun fetchKlarnaToken(code: String): RefactorKlarnaTokenResponse =
        try {
            apiClient.melnolorApi.getGatewaySession(code)
        } catch (e: Throwable) {
            throw e.toApiException(false)
        }

    override suspend fun setLocation(
        latitude: Double,
        longitude: Double
    ): List<CollectionPoint> =
        try {
            apiClient.melnolorApi.getCollectionPoints(latitude, longitude)
        } catch (e: Throwable) {
            throw e.toApiException(false)
        }

    override suspend fun clearCart(): Any = apiClient.melnolorApi.getMessages()

    suspend fun <T : Any> paymentApiCall(
        responseType: Class<T>,
        call: suspend () -> T,
    ): T? {
        // Results are nullable because they are read through value on the wrapper that
        // apiCallWithErrorBody returns.
        return apiCallWithErrorBody(responseType) { call() }.value
    }

    // Re-runs the payment call after a short delay while the backend asks for a retry
    suspend fun retryIfNecessary(
        result: RetryablePaymentResponse,
        fetcher: suspend () -> RetryablePaymentResponse,
        retriesLeft: Int,
    ): RetryablePaymentResponse {

        // Any gateway result other than "retry" ends the recursion at once. Example with
        // retriesLeft 2: each retry answer costs a 2 s wait and one more fetch, and a third retry
        // answer reaches 0 and throws.
        if (result.gatewayResult != "retry") {
            return result
        }
        if (retriesLeft == 0) {
            throw ApiException.RetryLimitExceededException("Payment failed. Please try again.")
        }

        // Fixed pause before each new attempt, so with retriesLeft n the waits add up to at most
        // 2n seconds.
        delay(2000L)

        val retryResult = fetcher()

        return retryIfNecessary(retryResult, fetcher, retriesLeft - 1)
    }
}
