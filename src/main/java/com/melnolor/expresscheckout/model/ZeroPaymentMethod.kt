package com.melnolor.expresscheckout.model

import com.melnolor.common.utils.ResourceStringProvider
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import com.norvotec.model.payment.ZeroPaymentGateway
import com.norvotec.refactormodel.RefactorOrder

/**
 * No equals override, so instances compare by identity. Starting payment wraps ZeroStartPayment in
 * the async compose state.
 */
class ZeroPaymentMethod(
    val gateway: ZeroPaymentGateway,
) : ExpressCheckoutOptions {
    override fun createState(ctx: PaymentContext): ExpressCheckoutStateView =
        CallbackAsyncComposePaymentState { cont -> suspend { ctx.startZeroPayment(this) }.startCoroutineUninterceptedOrReturn(cont as Continuation<PaymentState>) }

    /**
     * The price text is the subtitle.
     */
    override fun getPriceText(resources: ResourceStringProvider): String = getSubtitle(resources)

    override fun getSubtitle(resources: ResourceStringProvider): String = resources.getString(2132018075)

    override fun getDescription(resources: ResourceStringProvider): String? = null

    override fun createBackground(order: RefactorOrder): BackgroundStyle = StandardBackground(2132017253)

    override fun getIconRes(): Int? = 2131231121

    override fun getLabel(): String = "Zero Payment"

    override fun isEnabled(): Boolean = true
}
