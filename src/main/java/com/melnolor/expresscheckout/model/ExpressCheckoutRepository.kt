/*
 * Wraps the checkout network calls in suspend functions. Most of them call
 * ApiClient.INSTANCE.apiService directly, while order creation and fetching go through K3 and also
 * come as Rx Singles. Several calls rethrow any failure as the result of toApiException. Payment
 * and pay-later calls instead run inside paymentApiCall and then poll: while the gateway answers
 * "retry", the matching retry endpoint is called again and each interim order state goes to
 * onOrderUpdate. The only state the instance holds is one K3.
 */
package com.melnolor.expresscheckout.model

import com.melnolor.common.errors.ApiException
import com.melnolor.common.errors.toApiException
import com.norvotec.analytics.firebase.FirebaseUserProperty
import com.norvotec.api.ApiClient
import com.norvotec.api.K3
import com.norvotec.api.apiCallWithErrorBody
import com.norvotec.api.value
import com.norvotec.managers.CustomerManager
import com.norvotec.managers.MelnolorAnalyticsManager
import com.norvotec.refactormodel.RestNimdaConfigResponse
import com.norvotec.refactormodel.RefactorOrder
import com.norvotec.refactorresponse.OpenpayResponse
import com.norvotec.refactorresponse.RefactorAfterPayResponse
import com.norvotec.refactorresponse.RefactorApplyCreditResponse
import com.norvotec.refactorresponse.RefactorBraintreeTokenResponse
import com.norvotec.refactorresponse.RefactorKlarnaTokenResponse
import com.norvotec.refactorresponse.RefactorLatitudePayResponse
import com.norvotec.refactorresponse.RefactorOrderResponse
import com.norvotec.refactorresponse.RefactorPaymentVerificationResponse
import com.norvotec.refactorresponse.RefactorSavedCreditCardResponse
import com.norvotec.refactorresponse.RefactorZipPayResponse
import com.norvotec.refactorresponse.RestCustomerEmailResponse
import com.norvotec.refactorresponse.RetryablePaymentResponse

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.rx2.rxSingle

class ExpressCheckoutRepository {

    /**
     * Only the suspend createOrder and fetchExistingOrder use this shared instance; the Single
     * variants build their own K3.
     */
    private val accountRepository = K3()

    /**
     * Failures are not passed through toApiException here, so callers see whatever K3 throws.
     */
    suspend fun createOrder() = accountRepository.createOrder()

    /**
     * Rx form for callers that do not use coroutines. The request runs on Dispatchers.IO and the
     * result is delivered on the Android main thread. This builds a new K3 on each subscription
     * instead of using the shared accountRepository.
     */
    fun createOrderSingle(): Single<RefactorOrder> = rxSingle(Dispatchers.IO) { K3().createOrder() }
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())

    suspend fun fetchExistingOrder() = accountRepository.fetchExistingOrder()

    /**
     * Works like createOrderSingle: a fresh K3 per subscription, the work on Dispatchers.IO and
     * the result on the main thread.
     */
    fun fetchExistingOrderSingle(): Single<RefactorOrder> = rxSingle(Dispatchers.IO) { K3().fetchExistingOrder() }
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())

    suspend fun fetchSavedCards(): RefactorSavedCreditCardResponse {
        // Sets a Firebase user property as a side effect: a null or empty stored-card list records
        // false. Request errors are not converted.
        return ApiClient.INSTANCE.apiService.savedCreditCard().also { response ->
            val hasPaymentMethod = !response.creditCardStoredList.isNullOrEmpty()
            MelnolorAnalyticsManager.melnolorAnalytics
                .setFirebaseUserProperty(FirebaseUserProperty.HasPaymentMethod(hasPaymentMethod))
        }
    }

    /**
     * Any Throwable from the request is rethrown as the exception returned by toApiException.
     */
    suspend fun updateDob(dob: String): RefactorOrderResponse = try {
        ApiClient.INSTANCE.apiService.updateOrderDob(dob)
    } catch (e: Throwable) {
        throw e.toApiException()
    }

    /**
     * Unlike the neighbouring calls, failures here propagate unconverted.
     */
    suspend fun saveOrder(parameters: Map<String, String>) = ApiClient.INSTANCE.apiService.updateOrder(parameters)

    suspend fun fetchCheckoutDisclaimer(): RestNimdaConfigResponse = try {
        ApiClient.INSTANCE.apiService.fetchCheckoutDisclaimer()
    } catch (e: Throwable) {
        throw e.toApiException()
    }

    /**
     * The first request and all its retries run inside one paymentApiCall, so a failure at any
     * step goes through the same error-body handling.
     */
    suspend fun processPayment(parameters: Map<String, String>, onOrderUpdate: (order: RefactorOrder) -> Unit) =
        paymentApiCall(RefactorPaymentVerificationResponse::class.java) {
            val response = ApiClient.INSTANCE.apiService.processPayment(parameters)
            response.retryIfNecessary(::retryCardPayment, onOrderUpdate)
        }

    /**
     * Used as the retry callback for processPayment, so its own paymentApiCall is nested inside
     * the caller's.
     */
    internal suspend fun retryCardPayment() =
        paymentApiCall(RefactorPaymentVerificationResponse::class.java) {
            ApiClient.INSTANCE.apiService.retryPayment()
        }

    suspend fun applyCredit(order: RefactorOrder, slug: String, amount: Double? = null) =
        paymentApiCall(RefactorApplyCreditResponse::class.java) {
            // A missing order code is sent as an empty string. When amount is left null, the API
            // call receives null.
            ApiClient.INSTANCE.apiService.applyCredit(order.getOrderCode().orEmpty(), slug, amount)
        }

    /**
     * A single request with no retry polling.
     */
    suspend fun zeroPayment(gateway: String) =
        paymentApiCall(RefactorPaymentVerificationResponse::class.java) {
            ApiClient.INSTANCE.apiService.zeroPayment(gateway)
        }

    suspend fun fetchBraintreeToken(slug: String): RefactorBraintreeTokenResponse = try {
        ApiClient.INSTANCE.apiService.braintreeToken(slug)
    } catch (e: Throwable) {
        throw e.toApiException()
    }

    /**
     * Same shape as processPayment: the first Zip request, then polling through retryZippayUrl.
     */
    suspend fun fetchZippayUrl(order: RefactorOrder, slug: String, onOrderUpdate: (order: RefactorOrder) -> Unit) =
        paymentApiCall(RefactorZipPayResponse::class.java) {
            val response = ApiClient.INSTANCE.apiService.fetchZipUrl(order.getOrderCode().orEmpty(), slug)
            response.retryIfNecessary(::retryZippayUrl, onOrderUpdate)
        }

    internal suspend fun retryZippayUrl() =
        paymentApiCall(RefactorZipPayResponse::class.java) {
            ApiClient.INSTANCE.apiService.retryZipUrl()
        }

    /**
     * Same polling pattern, with the Afterpay endpoints.
     */
    suspend fun fetchAfterPayUrl(order: RefactorOrder, slug: String, onOrderUpdate: (order: RefactorOrder) -> Unit) =
        paymentApiCall(RefactorAfterPayResponse::class.java) {
            val response = ApiClient.INSTANCE.apiService.fetchAfterpayUrl(order.getOrderCode().orEmpty(), slug)
            response.retryIfNecessary(::retryAfterPayUrl, onOrderUpdate)
        }

    internal suspend fun retryAfterPayUrl() =
        paymentApiCall(RefactorAfterPayResponse::class.java) {
            ApiClient.INSTANCE.apiService.retryAfterpayUrl()
        }

    /**
     * Same polling pattern, with the Openpay endpoints and response type.
     */
    suspend fun fetchOpenpayForm(order: RefactorOrder, slug: String, onOrderUpdate: (order: RefactorOrder) -> Unit) =
        paymentApiCall(OpenpayResponse::class.java) {
            val openpayResponse = ApiClient.INSTANCE.apiService.fetchOpenpayForm(order.getOrderCode().orEmpty(), slug)
            openpayResponse.retryIfNecessary(::retryOpenpayForm, onOrderUpdate)
        }

    internal suspend fun retryOpenpayForm() =
        paymentApiCall(OpenpayResponse::class.java) {
            ApiClient.INSTANCE.apiService.retryOpenpayForm()
        }

    /**
     * Same polling pattern, with the LatitudePay endpoints.
     */
    suspend fun fetchLatitudePayUrl(order: RefactorOrder, slug: String, onOrderUpdate: (order: RefactorOrder) -> Unit) =
        paymentApiCall(RefactorLatitudePayResponse::class.java) {
            val response = ApiClient.INSTANCE.apiService.fetchLatitudePayUrl(order.getOrderCode().orEmpty(), slug)
            response.retryIfNecessary(::retryLatitudePayUrl, onOrderUpdate)
        }

    internal suspend fun retryLatitudePayUrl() =
        paymentApiCall(RefactorLatitudePayResponse::class.java) {
            ApiClient.INSTANCE.apiService.retryLatitudePayUrl()
        }

    /**
     * Runs outside paymentApiCall, so errors are converted with toApiException instead of the
     * error-body path.
     */
    suspend fun fetchKlarnaToken(slug: String): RefactorKlarnaTokenResponse = try {
        ApiClient.INSTANCE.apiService.fetchKlarnaToken(slug)
    } catch (e: Throwable) {
        throw e.toApiException()
    }

    /**
     * Sends the Klarna auth token with the slug, then polls through retryKlarnaPayment while the
     * gateway answers "retry".
     */
    suspend fun submitKlarnaPayment(authToken: String, slug: String, onOrderUpdate: (order: RefactorOrder) -> Unit) =
        paymentApiCall(RefactorPaymentVerificationResponse::class.java) {
            val response = ApiClient.INSTANCE.apiService.submitKlarnaPayment(authToken, slug)
            response.retryIfNecessary(::retryKlarnaPayment, onOrderUpdate)
        }

    internal suspend fun retryKlarnaPayment() =
        paymentApiCall(RefactorPaymentVerificationResponse::class.java) {
            ApiClient.INSTANCE.apiService.retryKlarnaPayment()
        }

    // Retry payment if status is "retry" every 2 seconds, max 5 times
    private suspend fun <T : RetryablePaymentResponse> T.retryIfNecessary(
        retry: suspend () -> T,
        onOrderUpdate: (order: RefactorOrder) -> Unit,
        attemptsRemaining: Int = 5
    ): T {
        var retryResponse = this
        var remainingAttempts = attemptsRemaining
        // The comparison is an exact, case-sensitive match. Any other gatewayResult, including
        // null, ends the loop.
        while (retryResponse.gatewayResult == "retry") {
            // The state is reported before the limit check, so the caller still receives the last
            // order state when the limit exception is thrown.
            retryResponse.orderState?.let {
                onOrderUpdate.invoke(it)
            }
            // With the default of 5, at most five retries follow the first response. If the fifth
            // still says "retry", this check throws. Passing 0 throws on the first "retry" without
            // calling retry at all.
            if (remainingAttempts == 0) {
                throw ApiException.RetryLimitExceededException("Payment failed. Please try again.")
            } else {
                delay(2000)
                // Example: the first response and retries 1 to 3 answer "retry", and retry 4
                // succeeds. onOrderUpdate then runs four times and retry 4's response is returned.
                retryResponse = retry.invoke()
                remainingAttempts -= 1
            }
        }
        return retryResponse
    }

    companion object {

        fun isGuest(): Boolean {
            val customer = CustomerManager.customer
            // True when there is no customer or the customer is not authenticated.
            return !(customer != null && customer.authenticated)
        }
    }

    /**
     * Failures are rethrown through toApiException, like the other non-payment lookups.
     */
    suspend fun checkIfCustomerEmailExists(email: String): RestCustomerEmailResponse = try {
        ApiClient.INSTANCE.apiService.checkIfCustomerEmailExists(email = email)
    } catch (e: Throwable) {
        throw e.toApiException()
    }

    private suspend fun <T : Any> paymentApiCall(errorClass: Class<T>, apiCall: suspend () -> T): T =
        apiCallWithErrorBody<T, T>(errorClass) { apiCall() }.value
}
