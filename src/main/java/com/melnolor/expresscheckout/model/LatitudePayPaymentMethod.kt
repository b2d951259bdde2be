/*
 * Describes LatitudePay as an express-checkout option. Its state runs ctx.startLatitudePayPayment
 * as a suspend block on the continuation supplied by CallbackAsyncComposePaymentState. The display
 * members return fixed resources.
 */
package com.melnolor.expresscheckout.model

import com.melnolor.R
import com.melnolor.common.utils.ResourceStringProvider
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import com.norvotec.model.payment.LatitudePaymentGateway
import com.norvotec.refactormodel.RefactorOrder

/**
 * As a data class, equality and hash come from the gateway.
 */
data class LatitudePayPaymentMethod(
    val gateway: LatitudePaymentGateway,
) : ExpressCheckoutOptions {
    /**
     * The suspend block is started directly on the supplied continuation and returns its result or
     * the suspension marker.
     */
    override fun createState(ctx: PaymentContext): ExpressCheckoutStateView =
        CallbackAsyncComposePaymentState { cont -> suspend { ctx.startLatitudePayPayment(this) }.startCoroutineUninterceptedOrReturn(cont as Continuation<PaymentState>) }

    /**
     * Reuses the subtitle, so the price text and subtitle lines always match.
     */
    override fun getPriceText(resources: ResourceStringProvider): String = getSubtitle(resources)

    override fun getSubtitle(resources: ResourceStringProvider): String = resources.getString(R.string.latitudepay_subtitle)

    override fun getDescription(resources: ResourceStringProvider): String? = null

    /**
     * The button label comes from a string resource passed to StandardBackground.
     */
    override fun createBackground(order: RefactorOrder): BackgroundStyle = StandardBackground(R.string.button_continue_with_latitudepay)

    override fun getIconRes(): Int? = R.drawable.ic_latitudepay_logo

    override fun getLabel(): String = "LatitudePay"

    override fun isEnabled(): Boolean = true

    /**
     * Replaces the data class's generated text with a different class name; it still shows the
     * gateway.
     */
    override fun toString(): String = "CheckoutPaymentMethodLatitudePay(gateway=$gateway)"
}
