/*
 * Describes PayPal as an express checkout option: its label, subtitle, icon, button colours,
 * background, remote config flag and the first PaymentState a purchase starts in. Both factory
 * methods create a PayPalMethodState and differ only in the inFlow flag they set. Equality ignores
 * the gateway, so any two instances compare equal and share one hash code.
 */
package com.melnolor.expresscheckout.paypal

import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.melnolor.common.utils.ResourceStringProvider
import com.melnolor.expresscheckout.R
import com.melnolor.expresscheckout.model.BackgroundStyle
import com.melnolor.expresscheckout.model.ExpressCheckoutFeature
import com.melnolor.expresscheckout.model.ExpressCheckoutOptions
import com.melnolor.expresscheckout.model.PaymentContext
import com.melnolor.expresscheckout.model.PaymentState
import com.melnolor.expresscheckout.model.StandardBackground
import com.norvotec.config.FirebaseRemoteConfigBooleanKey
import com.norvotec.model.payment.PaypalPaymentGateway
import com.norvotec.refactormodel.RefactorOrder

class PayPalPaymentMethod(
    val gateway: PaypalPaymentGateway
): ExpressCheckoutOptions,
    ExpressCheckoutFeature {
    override fun getLabel(): String = "PayPal"

    override fun isEnabled(): Boolean = true

    override fun getDescription(resolver: ResourceStringProvider): String? = null

    override val isStandalone: Boolean
        get() = gateway.supportsPrefill

    override val flagKey: FirebaseRemoteConfigBooleanKey
        get() = FirebaseRemoteConfigBooleanKey.ENABLE_EXPRESS_CHECKOUT_PAYPAL

    /**
     * The price text is the same string as the subtitle.
     */
    override fun getPriceText(resolver: ResourceStringProvider): String? = getSubtitle(resolver)
    override fun getSubtitle(resolver: ResourceStringProvider): String = resolver.getString(
        if (gateway.extraData.payLaterAvailable) {
            R.string.payPalShippingUpSellSubtitleVariant
        } else {
            R.string.payPalShippingUpSellSubtitle
        }
    )

    fun getLogoRes(): Int = R.drawable.ic_baseline_browse_gallery_24

    override fun getIconRes(): Int? = R.drawable.ic_baseline_browse_gallery_24

    override fun createState(context: PaymentContext): PaymentState = PayPalMethodState(
        context = context,
        method = this,
        inFlow = false
    )

    /**
     * This path marks the new state as in flow whatever inFlow holds, while createState marks it
     * as not in flow.
     */
    override fun createPaymentState(context: PaymentContext, inFlow: Boolean): PaymentState = PayPalMethodState(
        context = context,
        method = this,
        inFlow = true
    )

    @Composable
    override fun render(): ButtonColors =
        ButtonDefaults.buttonColors(containerColor = brandColor, contentColor = Color.Black)

    override fun createBackground(order: RefactorOrder): BackgroundStyle = StandardBackground(
        R.string.expressCheckoutBackgroundPP,
        R.drawable.expressCheckoutBackgroundPP
    )

    // Every instance counts as the same payment method.
    override fun equals(other: Any?): Boolean = other is PayPalPaymentMethod

    /**
     * A constant keeps hashCode consistent with equals, which treats every instance as equal.
     */
    override fun hashCode(): Int = 583985509

    companion object {
        /**
         * The button container colour used by render, paired with black content.
         */
        val brandColor = Color(0xFFF5A623)
    }
}
