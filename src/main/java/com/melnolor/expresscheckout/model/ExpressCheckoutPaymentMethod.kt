/*
 * Defines what each checkout payment option exposes for display, analytics and starting a payment,
 * and builds the list of options for an order. supportedPaymentMethods decides which options apply
 * and the order in which they are listed.
 */
package com.melnolor.expresscheckout.model

import android.app.Application
import android.content.Context
import android.os.Parcelable

import com.melnolor.utils.GooglePayUtils
import com.norvotec.model.payment.GooglePayPaymentGateway
import com.norvotec.refactormodel.RefactorOrder
import com.norvotec.refactormodel.RestCreditCardStored

interface ExpressCheckoutPaymentMethod : Parcelable {

    val name: String

    fun title(context: Context): String

    fun longTitle(context: Context): String = title(context)

    val showTitleInSummary: Boolean

    fun info(context: Context): String?

    val imageSource: Int?

    val analyticsName: String

    val isEnabled: Boolean

    fun checkoutButtonStyle(order: RefactorOrder): CheckoutButtonStyle

    suspend fun startPayment(context: Application, order: RefactorOrder): PaymentState
}

/**
 * The resulting order is account credit entries first, then unexpired cards, Google Pay, PayPal,
 * LatitudePay, Zip, AfterPay, Klarna and Openpay, each included only when its own check passes.
 */
fun RefactorOrder.supportedPaymentMethods(tokens: List<RestCreditCardStored>): List<ExpressCheckoutPaymentMethod> {
    // When this yields a method, it is the only option returned and no other check runs.
    ExpressCheckoutPaymentMethodZero.fromOrder(this)?.let {
        return listOf(it)
    }
    val resultList: MutableList<ExpressCheckoutPaymentMethod> = mutableListOf()
    resultList += tokens.filter { token -> !token.hasExpired }
        .map { stored -> ExpressCheckoutPaymentMethodCard(stored) }
    // Google Pay needs both a Google Pay gateway on the order and device support; a null gateways
    // list skips it.
    if (gateways?.find { it is GooglePayPaymentGateway } != null && GooglePayUtils.isGooglePaySupported()) {
        resultList += ExpressCheckoutPaymentMethodGooglePay()
    }
    ExpressCheckoutPaymentMethodPayPalOptions.fromOrder(this)?.let { resultList += it }
    // Inserted at index 0 so that account credit sits ahead of the cards, even though it is added
    // after them.
    ExpressCheckoutPaymentMethodAccountCredit.fromOrder(this)
        .takeIf { it.isNotEmpty() }
        ?.let { resultList.addAll(0, it) }
    ExpressCheckoutPaymentMethodLatitudePay.fromOrder(this)?.let {
        resultList += it
    }
    ExpressCheckoutPaymentMethodZip.fromOrder(this)?.let {
        resultList += it
    }
    ExpressCheckoutPaymentMethodAfterPay.fromOrder(this)?.let {
        resultList += it
    }
    ExpressCheckoutPaymentMethodKlarna.fromOrder(this)?.let {
        resultList += it
    }
    ExpressCheckoutPaymentMethodOpenpay.fromOrder(this)?.let {
        resultList += it
    }
    return resultList
}
