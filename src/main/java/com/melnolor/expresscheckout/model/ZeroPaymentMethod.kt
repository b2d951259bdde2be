/*
 * Describes the zero-amount order option. Its state runs ctx.startZeroPayment as a suspend block
 * on the continuation supplied by CallbackAsyncComposePaymentState. The display members return
 * fixed resources.
 */
package com.melnolor.expresscheckout.model

import com.melnolor.R
import com.melnolor.common.utils.ResourceStringProvider
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import com.norvotec.model.payment.ZeroPaymentGateway
import com.norvotec.refactormodel.RefactorOrder

/**
 * Not a data class and without an equals override, so two instances are equal only if they are the
 * same object.
 */
class ZeroPaymentMethod(
    val gateway: ZeroPaymentGateway,
) : ExpressCheckoutOptions {
    /**
     * The suspend block is started directly on the supplied continuation and returns its result or
     * the suspension marker.
     */
    override fun createState(ctx: PaymentContext): ExpressCheckoutStateView =
        CallbackAsyncComposePaymentState { cont -> suspend { ctx.startZeroPayment(this) }.startCoroutineUninterceptedOrReturn(cont as Continuation<PaymentState>) }

    /**
     * Reuses the subtitle, so the price text and subtitle lines always match.
     */
    override fun getPriceText(resources: ResourceStringProvider): String = getSubtitle(resources)

    override fun getSubtitle(resources: ResourceStringProvider): String = resources.getString(R.string.zero_payment_subtitle)

    override fun getDescription(resources: ResourceStringProvider): String? = null

    /**
     * The button uses the place-order label for zero orders.
     */
    override fun createBackground(order: RefactorOrder): BackgroundStyle = StandardBackground(R.string.button_place_zero_order)

    /**
     * This option uses a card-brand drawable as its icon.
     */
    override fun getIconRes(): Int? = R.drawable.ic_mastercard

    override fun getLabel(): String = "Zero Payment"

    override fun isEnabled(): Boolean = true
}
