package com.melnolor.expresscheckout.model

import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.melnolor.common.utils.ResourceStringProvider
import com.norvotec.api.EnvironmentStore
import com.norvotec.config.FirebaseRemoteConfigBooleanKey
import com.norvotec.model.payment.GooglePayPaymentGateway
import com.norvotec.refactormodel.RefactorOrder

/**
 * Express checkout entry for Google Pay. Both createState overloads charge
 * ctx.order.outstandingAmount.
 */
class GooglePayPaymentMethod(

    val gateway: GooglePayPaymentGateway,

    ) : ExpressCheckoutFeature {

    /**
     * Buy-now entry: the request is always built as standalone and passes buyNow through. Casting
     * environmentProvider to EnvironmentStore throws ClassCastException for any other provider
     * type.
     */
    override fun createState(ctx: ExpressCheckoutContext, buyNow: Boolean): ExpressCheckoutStateView =
        GooglePayState(
            context = ctx,
            gatewaySlug = gateway.slug,
            paymentRequest = createPaymentDataRequest(
                gateway = gateway,
                totalPrice = ctx.order.outstandingAmount,
                isStandalone = true,
                isBuyNow = buyNow,
                environment = (ctx.environmentProvider as EnvironmentStore).environment.value.googlePayEnvironment
            )
        )

    /**
     * In-checkout entry: the request is never standalone and never buy-now.
     */
    override fun createState(ctx: ExpressCheckoutContext): ExpressCheckoutStateView {
        return GooglePayState(
            context = ctx,
            gatewaySlug = gateway.slug,
            paymentRequest = createPaymentDataRequest(
                gateway = gateway,
                totalPrice = ctx.order.outstandingAmount,
                isStandalone = false,
                isBuyNow = false,
                environment = (ctx.environmentProvider as EnvironmentStore).environment.value.googlePayEnvironment
            )
        )
    }

    override val flagKey: FirebaseRemoteConfigBooleanKey get() = FirebaseRemoteConfigBooleanKey.ENABLE_EXPRESS_CHECKOUT_GOOGLE_PAY

    override val label: String get() = "GooglePay"

    override val logoRes: Int get() = 2131231023

    override val iconRes: Int? get() = 2131231095

    /**
     * The price text and the subtitle use the same string.
     */
    override fun getPriceText(resources: ResourceStringProvider): String = resources.getString(2132017572)

    override fun getSubtitle(resources: ResourceStringProvider): String = resources.getString(2132017572)

    override fun getDescription(resources: ResourceStringProvider): String? = null

    override fun createBackground(order: RefactorOrder): BackgroundStyle = CustomBackground()

    /**
     * Follows gateway.supportsPrefill.
     */
    override val isStandalone: Boolean get() = gateway.supportsPrefill

    override val isEnabled: Boolean get() = true

    @Composable
    override fun buttonColors(): ButtonColors =
        ButtonDefaults.buttonColors(containerColor = Color.Black, contentColor = Color.White)

    /**
     * The gateway is ignored: any two GooglePayPaymentMethod instances are equal. This matches the
     * constant hashCode below.
     */
    override fun equals(other: Any?): Boolean {
        if (other is GooglePayPaymentMethod) {
            if ("googlepay" == "googlepay") {
                return true
            }
        }
        return false
    }

    override fun hashCode(): Int = 1474526159

    override fun toString(): String = "CheckoutPaymentMethodGooglePay(gateway=$gateway)"

    companion object
}
