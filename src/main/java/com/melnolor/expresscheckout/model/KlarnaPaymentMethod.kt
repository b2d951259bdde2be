/*
 * Describes Klarna as an express-checkout option. Its state runs ctx.startKlarnaPayment as a
 * suspend block on the continuation supplied by CallbackAsyncComposePaymentState. The other
 * members supply fixed strings and resources. Equality ignores the gateway.
 */
package com.melnolor.expresscheckout.model

import com.melnolor.R
import com.klarna.mobile.sdk.api.KlarnaLoggingLevel
import com.klarna.mobile.sdk.api.KlarnaMobileSDKCommon
import com.melnolor.common.utils.ResourceStringProvider
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import com.norvotec.model.payment.KlarnaPaymentGateway
import com.norvotec.refactormodel.RefactorOrder

class KlarnaPaymentMethod(
    val gw: KlarnaPaymentGateway,
) : ExpressCheckoutOptions {

    /**
     * Runs on every construction and sets the SDK's global logging level, so the setting
     * reaches beyond this instance.
     */
    init {
        // Turn off the Klarna SDK's console logging
        KlarnaMobileSDKCommon.loggingLevel = KlarnaLoggingLevel.Off
    }

    /**
     * The suspend block is started directly on the supplied continuation and returns either its
     * result or the suspension marker.
     */
    override fun createState(ctx: PaymentContext): ExpressCheckoutStateView =
        CallbackAsyncComposePaymentState { cont -> suspend { ctx.startKlarnaPayment(this) }.startCoroutineUninterceptedOrReturn(cont as Continuation<PaymentState>) }

    /**
     * Reuses the subtitle, so the price text and subtitle lines always match.
     */
    override fun getPriceText(resources: ResourceStringProvider): String = getSubtitle(resources)

    override fun getSubtitle(resources: ResourceStringProvider): String = resources.getString(R.string.klarna_subtitle)

    override fun getDescription(resources: ResourceStringProvider): String? = null

    /**
     * The button label comes from a string resource passed to StandardBackground.
     */
    override fun createBackground(order: RefactorOrder): BackgroundStyle = StandardBackground(R.string.button_continue_with_klarna)

    override fun getIconRes(): Int? = R.drawable.ic_klarna_logo

    override fun getLabel(): String = "Klarna"

    override fun isEnabled(): Boolean = true

    /**
     * Any two instances are equal whatever their gateway; the constant hash below matches this.
     */
    override fun equals(other: Any?): Boolean = other is KlarnaPaymentMethod

    override fun hashCode(): Int = -1128905083
}
