/*
 * Describes Google Pay as an express-checkout option and builds the GooglePayState that opens the
 * sheet. Both state factories build a PaymentDataRequest from the gateway, the order's outstanding
 * amount and the current store, and differ only in whether address and email are requested. The
 * remaining members give fixed labels, resources and button colours. Equality ignores the gateway,
 * so any two instances compare equal.
 */
package com.melnolor.expresscheckout.model

import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.melnolor.R
import com.melnolor.common.utils.ResourceStringProvider
import com.norvotec.config.FirebaseRemoteConfigBooleanKey
import com.norvotec.model.payment.GooglePayPaymentGateway
import com.norvotec.refactormodel.RefactorOrder

class GooglePayPaymentMethod(

    val gateway: GooglePayPaymentGateway,

    ) : ExpressCheckoutFeature {

    /**
     * Buy-now entry: the request is always built as standalone, so Google Pay asks for the address
     * and email; buyNow is not passed on. The store comes from the context's environment.
     */
    override fun createPaymentState(ctx: PaymentContext, buyNow: Boolean): PaymentState =
        GooglePayState(
            context = ctx,
            gatewaySlug = gateway.slug,
            paymentRequest = CheckoutPaymentMethodGooglePay.createPaymentDataRequest(
                gateway = gateway,
                chargeAmount = ctx.order.getOutstandingAmount(),
                addressRequired = true,
                emailRequired = true,
                store = ctx.environmentProvider.environmentState.value.store,
            )
        )

    /**
     * In-checkout entry: the request is never standalone (no address or email asked).
     */
    override fun createState(ctx: PaymentContext): PaymentState {
        return GooglePayState(
            context = ctx,
            gatewaySlug = gateway.slug,
            paymentRequest = CheckoutPaymentMethodGooglePay.createPaymentDataRequest(
                gateway = gateway,
                chargeAmount = ctx.order.getOutstandingAmount(),
                addressRequired = false,
                emailRequired = false,
                store = ctx.environmentProvider.environmentState.value.store,
            )
        )
    }

    /**
     * The Remote Config boolean key associated with this option.
     */
    override val flagKey: FirebaseRemoteConfigBooleanKey get() = FirebaseRemoteConfigBooleanKey.ENABLE_EXPRESS_CHECKOUT_GOOGLE_PAY

    override fun getLabel(): String = "GooglePay"

    /**
     * A separate drawable from the icon returned by getIconRes, and not part of the overridden
     * members.
     */
    val logoRes: Int get() = R.drawable.google_pay_logo

    override fun getIconRes(): Int? = R.drawable.ic_google_pay

    /**
     * Price text and subtitle read the same string resource, so changing one string changes both
     * lines.
     */
    override fun getPriceText(resources: ResourceStringProvider): String = resources.getString(R.string.google_pay_subtitle)

    override fun getSubtitle(resources: ResourceStringProvider): String = resources.getString(R.string.google_pay_subtitle)

    /**
     * There is no description line for this option.
     */
    override fun getDescription(resources: ResourceStringProvider): String? = null

    /**
     * This is the only option in this group that uses CustomBackground; the others use
     * StandardBackground with a button label.
     */
    override fun createBackground(order: RefactorOrder): BackgroundStyle = CustomBackground()

    /**
     * Taken from the gateway's prefill support, independent of the address and email flags set in
     * the requests above.
     */
    override val isStandalone: Boolean get() = gateway.supportsPrefill

    /**
     * Not affected by order or gateway.
     */
    override fun isEnabled(): Boolean = true

    /**
     * The button is black with white content.
     */
    @Composable
    override fun render(): ButtonColors =
        ButtonDefaults.buttonColors(containerColor = Color.Black, contentColor = Color.White)

    /**
     * Any two GooglePayPaymentMethod instances are equal whatever their gateway, so a set holds at
     * most one of them.
     */
    override fun equals(other: Any?): Boolean {
        if (other is GooglePayPaymentMethod) {
            if ("googlepay" == "googlepay") {
                return true
            }
        }
        return false
    }

    /**
     * A constant hash keeps equal instances hashing alike, as equals requires.
     */
    override fun hashCode(): Int = 1474526159

    /**
     * Prints the gateway, under a different class name than this one.
     */
    override fun toString(): String = "CheckoutPaymentMethodGooglePay(gateway=$gateway)"

    companion object
}
