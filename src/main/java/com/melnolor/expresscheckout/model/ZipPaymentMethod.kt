package com.melnolor.expresscheckout.model

import com.google.firebase.b_2
import com.melnolor.common.utils.ResourceStringProvider
import com.norvotec.model.payment.ZipPaymentGateway
import com.norvotec.refactormodel.RefactorOrder

/**
 * As a data class, equals and hashCode come from gw. toString is overridden and uses a name that
 * differs from the class name.
 */
data class ZipPaymentMethod(
    val gw: ZipPaymentGateway,
) : ExpressCheckoutOptions {
    override fun createState(ctx: ExpressCheckoutContext): ExpressCheckoutStateView =
        CallbackAsyncComposePaymentState(ZipStartPayment(ctx, this))

    /**
     * The price text is the subtitle.
     */
    override fun getPriceText(resources: ResourceStringProvider): String = getSubtitle(resources)

    override fun getSubtitle(resources: ResourceStringProvider): String = b_2.M(2132018076, resources)

    override fun getDescription(resources: ResourceStringProvider): String? = null

    override fun createBackground(order: RefactorOrder): BackgroundStyle = StandardBackground(2132017261)

    override val iconRes: Int? get() = 2131231173

    override val label: String get() = "Zip"

    override val isEnabled: Boolean get() = true

    override fun toString(): String = "CheckoutPaymentMethodZip(gw=$gw)"
}
