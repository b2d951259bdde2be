/*
 * Supplies a one-argument callback that ignores the PaymentMethod2 it receives.
 */
package com.melnolor.checkout.payment

import com.melnolor.expresscheckout.model.PaymentMethod2
import kotlin.jvm.internal.Lambda

internal object ExpressCheckoutPaymentGatewayLambda : Lambda<Unit>(1), (PaymentMethod2) -> Unit {
    override fun invoke(paymentMethod: PaymentMethod2) {}
}
