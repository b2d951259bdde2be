package com.melnolor.expresscheckout.model

import com.google.firebase.b_2
import com.melnolor.common.utils.ResourceStringProvider
import com.norvotec.model.payment.ZeroPaymentGateway
import com.norvotec.refactormodel.RefactorOrder

/**
 * No equals override, so instances compare by identity. Starting payment wraps ZeroStartPayment in
 * the async compose state.
 */
class ZeroPaymentMethod(
    val gateway: ZeroPaymentGateway,
) : ExpressCheckoutOptions {
    override fun createState(ctx: ExpressCheckoutContext): ExpressCheckoutStateView =
        CallbackAsyncComposePaymentState(ZeroStartPayment(ctx, this))

    /**
     * The price text is the subtitle.
     */
    override fun getPriceText(resources: ResourceStringProvider): String = getSubtitle(resources)

    override fun getSubtitle(resources: ResourceStringProvider): String = b_2.M(2132018075, resources)

    override fun getDescription(resources: ResourceStringProvider): String? = null

    override fun createBackground(order: RefactorOrder): BackgroundStyle = StandardBackground(2132017253)

    override val iconRes: Int? get() = 2131231121

    override val label: String get() = "Zero Payment"

    override val isEnabled: Boolean get() = true
}
