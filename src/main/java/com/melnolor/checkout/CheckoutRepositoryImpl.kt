package com.melnolor.checkout

import com.melnolor.common.errors.ApiException
import com.melnolor.common.errors.mapApiException
import com.norvotec.api.ApiClient
import com.norvotec.api.apiCallWithErrorBody
import com.norvotec.api.unwrap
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
import api.adapter.PaymentAttemptResult
import reporting.ErrorReporter
import com.norvotec.api.ApiResult

internal class CheckoutRepositoryImpl(
    private val apiClient: ApiClient,
) : CheckoutRepository {

    // Most recently loaded order, used to detect changes after an update
    private val lastOrder = AtomicReference<RefactorOrder?>(null)

    override suspend fun fetchOrder(): RefactorOrder {
        val order = apiClient.getSessionState().getOrder()
        // Recorded so a later updateOrder can compare the order's reference against this one.
        lastOrder.set(order)
        return order
    }

    override suspend fun createOrder(): RefactorOrder {
        val order = apiClient.getSessionState().getNewMobileOrder()
        lastOrder.set(order)
        return order
    }

    override suspend fun zeroPayment(orderUid: String): RefactorPaymentVerificationResponse? =
        paymentApiCall(RefactorPaymentVerificationResponse::class.java) {
            apiClient.getSessionState().zeroPayment(orderUid)
        }

    override suspend fun applyCredit(
        paymentUid: String,
        orderUid: String,
        paymentAmount: Double?,
    ): RefactorApplyCreditResponse? =
        paymentApiCall(RefactorApplyCreditResponse::class.java) {
            apiClient.getSessionState().applyCredit(paymentUid, orderUid, paymentAmount)
        }

    override suspend fun updateOrderDob(dateOfBirth: String): RefactorOrder {
        val result = apiClient.getSessionState().updateOrderDateOfBirth(dateOfBirth)
        // Also recorded, so a date-of-birth change counts as the baseline for the next
        // updateOrder.
        lastOrder.set(result)
        return result
    }

    override suspend fun processPayment(params: Map<String, String?>): RefactorPaymentVerificationResponse? =
        paymentApiCall(RefactorPaymentVerificationResponse::class.java) {
            apiClient.getSessionState().processPayment(params)
        }

    override suspend fun submitKlarnaPayment(orderUid: String, clientToken: String): RefactorPaymentVerificationResponse? =
        paymentApiCall(RefactorPaymentVerificationResponse::class.java) {
            apiClient.getSessionState().submitKlarnaPayment(orderUid, clientToken)
        }

    override suspend fun fetchZippayUrl(order: RefactorOrder, orderUid: String): RefactorZipPayResponse? =
        paymentApiCall(RefactorZipPayResponse::class.java) { apiClient.getSessionState().fetchZippayUrl(order, orderUid) }

    override suspend fun fetchAfterPayUrl(order: RefactorOrder, orderUid: String): RefactorAfterPayResponse? =
        paymentApiCall(RefactorAfterPayResponse::class.java) { apiClient.getSessionState().fetchAfterPayUrl(order, orderUid) }

    override suspend fun fetchLatitudePayUrl(order: RefactorOrder, orderUid: String): RefactorLatitudePayResponse? =
        paymentApiCall(RefactorLatitudePayResponse::class.java) {
            apiClient.getSessionState().fetchLatitudePayUrl(order, orderUid)
        }

    override suspend fun updateOrder(params: Map<String, String?>): OrderProvider {
        val result: ApiResult<RefactorOrder> = try {
            ApiResult.Success(apiClient.getSessionState().updateOrder(params))
        } catch (e: Throwable) {
            ApiResult.Error(e)
        }

        val error = result.exceptionOrNull()
        // Cancellation is rethrown rather than turned into an OrderFailure, so the calling
        // coroutine still stops.
        if (error is CancellationException) {
            throw error
        }
        if (error != null) {
            // Every other failure is reported with context, then returned as OrderFailure instead
            // of thrown.
            ErrorReporter.getInstance().recordException(Throwable("Updating order", error))
        }

        return when (result) {
            is ApiResult.Error -> OrderFailure(result.throwable, null)
            is ApiResult.Success -> {
                // Throws IllegalStateException if a successful result carries no order.
                val newOrder = checkNotNull(result.data)
                // The new order always replaces the stored one, even when no earlier order was
                // loaded.
                val previousOrder = lastOrder.getAndSet(newOrder)
                // A price update is reported only when an earlier order exists and its reference
                // differs. The first update after start gives OrderSuccess.
                if (previousOrder != null && newOrder.details.reference != previousOrder.details.reference) {
                    OrderPriceUpdated(null, newOrder)
                } else {
                    OrderSuccess(null, newOrder)
                }
            }
        }
    }

    override suspend fun fetchBraintreeToken(code: String): RefactorBraintreeTokenResponse =
        try {
            apiClient.getSessionState().getBraintreeClientToken(code)
        } catch (e: Throwable) {
            // Any failure is passed through mapApiException before rethrowing, so callers see the
            // mapped exception type.
            throw mapApiException(e, false)
        }

    override suspend fun fetchKlarnaToken(code: String): RefactorKlarnaTokenResponse =
        try {
            apiClient.getSessionState().getGatewaySession(code)
        } catch (e: Throwable) {
            throw mapApiException(e, false)
        }

    override suspend fun fetchCollectionPointList(
        latitude: Double,
        longitude: Double
    ): List<*> =
        try {
            apiClient.getSessionState().getCollectionPoints(latitude, longitude)
        } catch (e: Throwable) {
            throw mapApiException(e, false)
        }

    override suspend fun clearCart() = apiClient.getSessionState().getMessages()

    suspend fun <T : Any> paymentApiCall(
        responseType: Class<T>,
        call: suspend () -> Any?,
    ): T? {
        // responseType tells the helper which type to read the response as. The result may be
        // null.
        return apiCallWithErrorBody(responseType) { call() }.unwrap()
    }

    // Re-runs the payment call after a short delay while the backend asks for a retry
    suspend fun retryIfNecessary(
        result: PaymentAttemptResult,
        fetcher: suspend () -> PaymentAttemptResult,
        retriesLeft: Int,
    ): PaymentAttemptResult {

        // Only a "retry" status triggers another attempt. Any other status is returned unchanged,
        // even on the first call.
        if (result.status() != "retry") {
            return result
        }
        // Checked before waiting, so the last retry fails straight away. For example, retriesLeft
        // 2 allows at most two extra calls and 4 seconds of delay before this throws.
        if (retriesLeft == 0) {
            throw ApiException.RetryLimitExceededException("Payment failed. Please try again.")
        }

        delay(2000L)

        val retryResult = fetcher()

        // Recursion counts retriesLeft down by one per attempt until it reaches zero.
        return retryIfNecessary(retryResult, fetcher, retriesLeft - 1)
    }
}
