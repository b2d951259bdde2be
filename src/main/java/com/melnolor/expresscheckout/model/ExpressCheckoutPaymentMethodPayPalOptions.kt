/*
 * PayPal express-checkout method that, once started, shows a Compose screen for choosing among
 * PayPal options, then hands the chosen option to ExpressCheckoutPaymentMethodPayPalPayment. The
 * companion builds it from the order's first PayPal gateway. The private PaypalOptionPaymentState
 * holds the order and this method, renders the screen, and reports back through
 * updatePaymentState: null to leave, or the next payment state once an option is picked. A loading
 * flag shared between the top bar, the back handler and the overlay blocks leaving while that next
 * state is being prepared.
 */
package com.melnolor.expresscheckout.model

import android.app.Application
import com.norvotec.model.payment.PaypalPaymentGateway
import android.content.Context
import androidx.activity.compose.BackHandler
import androidx.compose.animation.Crossfade
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import com.melnolor.R
import com.melnolor.compose.composables.FullScreenLoadingIndicator
import com.melnolor.compose.composables.topappbar.MelnolorTopAppBar
import com.melnolor.compose.composables.topappbar.MelnolorTopAppBarStandardTitleMode
import com.melnolor.compose.composables.topappbar.NavigationIcons
import com.melnolor.expresscheckout.paypal.PayPalOptionsScreen
import com.norvotec.refactormodel.RefactorOrder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

@Parcelize
class ExpressCheckoutPaymentMethodPayPalOptions(
    private val billingAgreementEmail: String?,
    private val payLaterAvailable: Boolean,
    val slug: String,
) : ExpressCheckoutPaymentMethod {
    override val analyticsName: String get() = "PayPal"
    /**
     * This constant also drives equals and hashCode, so every instance compares equal regardless
     * of email, pay-later flag or slug.
     */
    override val name: String get() = "braintree-options"

    override val showTitleInSummary: Boolean = false

    /**
     * Not written to the parcel; the initializer sets it again when an instance is restored.
     */
    @IgnoredOnParcel
    override val imageSource: Int? =
        R.drawable.ic_paypal

    override fun checkoutButtonStyle(order: RefactorOrder): CheckoutButtonStyle =
        CheckoutButtonStyle.Standard(R.string.button_pay_with_paypal, R.drawable.ic_checkout_paypal)

    /**
     * Only this summary title switches to the pay-in-4 text; the options screen's top bar always
     * uses paypal_title.
     */
    override fun title(context: Context): String =
        context.getString(
            if (payLaterAvailable)
                com.norvotec.R.string.paypal_pay_in_4_title
            else
                com.norvotec.R.string.paypal_title
        )

    /**
     * Does no payment work itself; it only returns a state whose Content shows the options, so the
     * real payment starts from onOptionSelected.
     */
    override suspend fun startPayment(context: Application, order: RefactorOrder): PaymentState {
        return PaypalOptionPaymentState(order, this)
    }

    override fun equals(other: Any?): Boolean {
        // Equality depends only on the method name
        return other is ExpressCheckoutPaymentMethodPayPalOptions
                && name == other.name
    }

    /**
     * Kept consistent with equals: since name is fixed, all instances share one hash.
     */
    override fun hashCode(): Int {
        return name.hashCode()
    }

    override fun info(context: Context): String? = null

    override val isEnabled: Boolean get() = true

    companion object {
        val PAYPAL_FRAGMENT_OPTION_RESULT_KEY = "PAYPAL_FRAGMENT_OPTION_RESULT_KEY"
        val PAYPAL_SHEET_OPTION_RESULT_KEY = "PAYPAL_SHEET_OPTION_RESULT_KEY"

        val OPTION_EXTRA = "OPTION_EXTRA"

        /**
         * Returns null when the order has no gateways or no PayPal gateway; only the first
         * matching gateway is used.
         */
        fun fromOrder(order: RefactorOrder): ExpressCheckoutPaymentMethodPayPalOptions? =
            order.gateways
                ?.filterIsInstance<PaypalPaymentGateway>()?.firstOrNull()
                ?.let {
                    // The return inside the elvis exits fromOrder itself, so a first PayPal
                    // gateway without a slug yields null and later gateways are not tried.
                    ExpressCheckoutPaymentMethodPayPalOptions(
                        existingPayPalUser(it),
                        it.extraData.payLaterAvailable,
                        it.slug ?: return null
                    )
                }

        /**
         * An empty email becomes null, so the options screen gets null instead of an empty string.
         */
        private fun existingPayPalUser(gateway: PaypalPaymentGateway): String? =
            gateway.extraData.billingAgreementEmail.takeIf { it != "" }
    }

    private class PaypalOptionPaymentState(
        val order: RefactorOrder,
        val method: ExpressCheckoutPaymentMethodPayPalOptions
    ) : PaymentState.ContinueInCompose {
        @Composable
        override fun Content(updatePaymentState: (PaymentState?) -> Unit) {
            val context = LocalContext.current
            val coroutineScope = rememberCoroutineScope()
            // Remembered so it survives recomposition; it is set to true when an option is picked
            // and not set back to false here.
            val (loading, setLoading) = remember { mutableStateOf(false) }

            // Back leaves the options screen unless a payment is loading
            val onBackPressed = remember(loading, updatePaymentState) {
                {
                    if (!loading) {
                        // Passing null tells the caller to drop this state and leave the options
                        // screen.
                        updatePaymentState(null)
                    }
                }
            }
            // Disabled while loading so system back is not consumed here; the top bar arrow has no
            // such switch, which is why onBackPressed checks loading too.
            BackHandler(!loading, onBackPressed)

            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                MelnolorTopAppBar(
                    titleMode = MelnolorTopAppBarStandardTitleMode.TextTitle(stringResource(com.norvotec.R.string.paypal_title)),
                    navigationIcon = NavigationIcons.Arrow,
                    navigationHandler = onBackPressed,
                    backgroundColor = Color.Transparent,
                    windowInsets = WindowInsets(0, 0, 0, 0)
                )
                ScreenWithLoading(loading, coroutineScope, setLoading, context, updatePaymentState)
            }
        }

        @Composable
        private fun ScreenWithLoading(
            loading: Boolean,
            scope: CoroutineScope,
            setLoading: (Boolean) -> Unit,
            context: Context,
            updatePaymentState: (PaymentState?) -> Unit
        ) {
            Box(
                contentAlignment = Alignment.TopStart,
            ) {
                // Subscription info comes from the order, while email and pay-later come from the
                // gateway data captured in fromOrder.
                PayPalOptionsScreen(
                    null,
                    hasSubscriptions = order.data.hasSubscriptions,
                    billingAgreementEmail = method.billingAgreementEmail,
                    payLaterAvailable = method.payLaterAvailable,
                    onOptionSelected = { option ->
                        scope.launch {
                            setLoading(true)
                            val payment =
                                ExpressCheckoutPaymentMethodPayPalPayment(option, method.slug)
                            // startPayment takes an Application, so the composition's context is
                            // narrowed to its application context.
                            val newState =
                                payment.startPayment(context.applicationContext as Application, order)
                            // Replaces this state with the PayPal payment's state.
                            updatePaymentState(newState)
                        }
                    }
                )

                // Loading overlay
                Crossfade(targetState = loading) { loading ->
                    if (loading) {
                        FullScreenLoadingIndicator(isTransparent = true)
                    }
                }
            }
        }

        /**
         * The options screen is shown without requesting full screen.
         */
        override val requiresFullscreen: Boolean get() = false
    }
}
