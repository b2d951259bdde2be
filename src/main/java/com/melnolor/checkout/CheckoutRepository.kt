/*
 * Declares checkout's suspend calls: fetching or creating the order, paying or applying credit,
 * getting payment-provider tokens and redirect addresses, submitting the order form, finding
 * collection points and clearing the cart. Callers must run them from a coroutine. Many payment
 * calls return nullable responses, so callers handle null as well as a response, while the order,
 * token and location calls return non-null values.
 */
package com.melnolor.checkout

import com.norvotec.model.address.CollectionPoint
import com.norvotec.refactormodel.RefactorOrder
import com.norvotec.refactorresponse.RefactorAfterPayResponse
import com.norvotec.refactorresponse.RefactorApplyCreditResponse
import com.norvotec.refactorresponse.RefactorBraintreeTokenResponse
import com.norvotec.refactorresponse.RefactorKlarnaTokenResponse
import com.norvotec.refactorresponse.RefactorLatitudePayResponse
import com.norvotec.refactorresponse.RefactorPaymentVerificationResponse
import com.norvotec.refactorresponse.RefactorZipPayResponse

/**
 * Checkout's order and payment calls (implemented by CheckoutRepositoryImpl). submitForm sends
 * order fields, updatePayment a payment, setLocation fetches the collection points near a place.
 */
interface CheckoutRepository {
    suspend fun fetchOrder(): RefactorOrder
    suspend fun createOrder(): RefactorOrder
    /**
     * Takes only the order uid, with no amount or payment fields.
     */
    suspend fun zeroPayment(orderUid: String): RefactorPaymentVerificationResponse?
    suspend fun applyCredit(paymentUid: String, orderUid: String, paymentAmount: Double?): RefactorApplyCreditResponse?
    suspend fun updateOrderDob(dateOfBirth: String): RefactorOrder
    suspend fun updatePayment(params: Map<String, String>): RefactorPaymentVerificationResponse?
    suspend fun submitKlarnaPayment(orderUid: String, clientToken: String): RefactorPaymentVerificationResponse?
    suspend fun fetchZippayUrl(order: RefactorOrder, orderUid: String): RefactorZipPayResponse?
    suspend fun fetchAfterPayUrl(order: RefactorOrder, orderUid: String): RefactorAfterPayResponse?
    suspend fun fetchLatitudePayUrl(order: RefactorOrder, orderUid: String): RefactorLatitudePayResponse?
    suspend fun submitForm(params: Map<String, String>): CheckoutUpdated
    suspend fun fetchBraintreeToken(code: String): RefactorBraintreeTokenResponse
    suspend fun fetchKlarnaToken(code: String): RefactorKlarnaTokenResponse
    suspend fun setLocation(latitude: Double, longitude: Double): List<CollectionPoint>
    /**
     * Returns Any, so callers get no typed result and can only wait for it to finish.
     */
    suspend fun clearCart(): Any
}
