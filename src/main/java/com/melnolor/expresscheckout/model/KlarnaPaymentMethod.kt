package com.melnolor.expresscheckout.model

import com.google.firebase.b_2
import com.selviren.mobile.sdk.api.KlarnaLoggingLevel
import com.selviren.mobile.sdk.core.log.ConsoleLoggerModifier
import com.selviren.mobile.sdk.core.log.Logger
import com.melnolor.common.utils.ResourceStringProvider
import com.norvotec.model.payment.KlarnaPaymentGateway
import com.norvotec.refactormodel.RefactorOrder

/**
 * Klarna option; starting it wraps KlarnaStartPayment in the async compose state.
 */
class KlarnaPaymentMethod(
    val gw: KlarnaPaymentGateway,
) : ExpressCheckoutOptions {

    /**
     * Runs on every construction and sets logging through the Logger companion, so the setting
     * reaches beyond this instance.
     */
    init {
        // Turn off the Klarna SDK's console logging
        Logger.Companion.b(KlarnaLoggingLevel.Off, ConsoleLoggerModifier.MERCHANT)
    }

    override fun createState(ctx: ExpressCheckoutContext): ExpressCheckoutStateView =
        CallbackAsyncComposePaymentState(KlarnaStartPayment(ctx, this))

    /**
     * The price text is the subtitle.
     */
    override fun getPriceText(resources: ResourceStringProvider): String = getSubtitle(resources)

    override fun getSubtitle(resources: ResourceStringProvider): String = b_2.M(2132017611, resources)

    override fun getDescription(resources: ResourceStringProvider): String? = null

    override fun createBackground(order: RefactorOrder): BackgroundStyle = StandardBackground(2132017257)

    override val iconRes: Int? get() = 2131231104

    override val label: String get() = "Klarna"

    override val isEnabled: Boolean get() = true

    /**
     * Equality is by type only and ignores gw; hashCode is constant to match.
     */
    override fun equals(other: Any?): Boolean = other is KlarnaPaymentMethod

    override fun hashCode(): Int = -1128905083
}
