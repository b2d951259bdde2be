/*
 * Presents AfterPay as an express checkout option with a fixed icon, label, subtitle and button
 * text, so its display depends on neither the gateway nor the order. The gateway appears only in
 * the data class fields and toString, and isEnabled is always true. createState gives a
 * CallbackAsyncComposePaymentState a callback that starts AfterPayStartPayment, built from this
 * method and the payment context, on the supplied continuation.
 */
package com.melnolor.expresscheckout.model

import com.melnolor.R
import com.melnolor.common.utils.ResourceStringProvider
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import com.norvotec.model.payment.AfterPayPaymentGateway
import com.norvotec.refactormodel.RefactorOrder

/**
 * A payment method for paying via AfterPay
 */
data class AfterPayPaymentMethod(
    val gw: AfterPayPaymentGateway,
) : ExpressCheckoutOptions {
    override fun getIconRes(): Int? {
        return R.drawable.ic_afterpay_logo
    }

    override fun getLabel(): String {
        return "AfterPay"
    }

    override fun getPriceText(resourceStringProvider: ResourceStringProvider): String? {
        // Always non-null here, because the subtitle is a plain string resource.
        return getSubtitle(resourceStringProvider)
    }

    override fun getSubtitle(resourceStringProvider: ResourceStringProvider): String {
        return resourceStringProvider.getString(R.string.afterpay_subtitle)
    }

    override fun getDescription(resourceStringProvider: ResourceStringProvider): String? {
        return null
    }

    /**
     * Payment work runs in AfterPayStartPayment, and this method makes no call itself.
     */
    override fun createState(paymentContext: PaymentContext): PaymentState {
        // AfterPayStartPayment is started as a suspend function value, so it runs on the caller's
        // thread until its first suspension and later resumes cont, whose cast is unchecked.
        return CallbackAsyncComposePaymentState { cont ->
            AfterPayStartPayment(this, paymentContext)
                .startCoroutineUninterceptedOrReturn(cont as Continuation<PaymentState>)
        }
    }

    override fun isEnabled(): Boolean = true

    override fun createBackground(order: RefactorOrder): BackgroundStyle {
        return StandardBackground(
            R.string.button_continue_with_afterpay
        )
    }

    override fun toString(): String = "CheckoutPaymentMethodAfterPay(gw=$gw)"
}
