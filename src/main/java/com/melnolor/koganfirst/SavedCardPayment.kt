/*
 * Pays an order with a stored card through the express checkout card method. Once processPayment
 * returns, it hides the loading indicator and passes the resulting status to the activity's
 * post-order handling.
 */
package com.melnolor.koganfirst

import com.melnolor.expresscheckout.model.ExpressCheckoutPaymentMethodCard
import com.norvotec.refactormodel.RefactorOrder
import com.norvotec.refactormodel.RestCreditCardStored

internal suspend fun JoinMelnolorFirstActivity.paySavedCard(savedCard: RestCreditCardStored, order: RefactorOrder) {
    val method = ExpressCheckoutPaymentMethodCard(savedCard)
    val paymentStatus = method.processPayment(order, this, PaymentStatusCallback)
    showLoading(false)
    handlePostOrder(paymentStatus)
}
