package com.melnolor.expresscheckout.model

import com.melnolor.utils.GooglePayUtils
import com.norvotec.refactormodel.RefactorOrder
import com.norvotec.refactormodel.RestCreditCardStored

fun RefactorOrder.supportedPaymentMethods(tokens: List<RestCreditCardStored>): List<ExpressCheckoutPaymentMethod> {
    // When the zero method applies it is the only option returned; cards and other gateways are
    // skipped.
    ExpressCheckoutPaymentMethodZero.fromOrder(this)?.let {
        return listOf(it)
    }
    val resultList: MutableList<ExpressCheckoutPaymentMethod> = mutableListOf()
    resultList += tokens.filter { token -> !token.hasExpired }
        .map { stored -> ExpressCheckoutPaymentMethodCard(stored) }
    // Google Pay needs both a "googlepay" gateway on the order and device support.
    if (gateways?.find { it.name == "googlepay" } != null && GooglePayUtils.isGooglePaySupported()) {
        resultList += ExpressCheckoutPaymentMethodGooglePay()
    }
    ExpressCheckoutPaymentMethodPayPalOptions.fromOrder(this)?.let { resultList += it }
    // Account credit goes to the front, ahead of cards, even though it is collected later.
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
