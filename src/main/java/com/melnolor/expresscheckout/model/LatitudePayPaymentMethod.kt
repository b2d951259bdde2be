package com.melnolor.expresscheckout.model

import com.google.firebase.b_2
import com.melnolor.common.utils.ResourceStringProvider
import com.norvotec.model.payment.LatitudePaymentGateway
import com.norvotec.refactormodel.RefactorOrder

/**
 * As a data class, equals and hashCode come from gateway. toString is overridden and uses a name
 * that differs from the class name.
 */
data class LatitudePayPaymentMethod(
    val gateway: LatitudePaymentGateway,
) : ExpressCheckoutOptions {
    override fun createState(ctx: ExpressCheckoutContext): ExpressCheckoutStateView =
        CallbackAsyncComposePaymentState(LatitudeStartPayment(ctx, this))

    /**
     * The price text is the subtitle.
     */
    override fun getPriceText(resources: ResourceStringProvider): String = getSubtitle(resources)

    override fun getSubtitle(resources: ResourceStringProvider): String = b_2.M(2132017617, resources)

    override fun getDescription(resources: ResourceStringProvider): String? = null

    override fun createBackground(order: RefactorOrder): BackgroundStyle = StandardBackground(2132017258)

    override val iconRes: Int? get() = 2131231112

    override val label: String get() = "LatitudePay"

    override val isEnabled: Boolean get() = true

    override fun toString(): String = "CheckoutPaymentMethodLatitudePay(gateway=$gateway)"
}
