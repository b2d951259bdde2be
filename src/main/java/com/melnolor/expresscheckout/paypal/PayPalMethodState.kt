/*
 * Shows the PayPal option list for one payment: a top bar above PayPalOptionsScreen, fed from the
 * order and the gateway's extra data. A picked option goes to PayPalCallbackAdapter with this
 * state as owner, and the adapter moves the flow on. Back actions report a Cancelled state
 * instead. isVisible is always false for this state.
 */
package com.melnolor.expresscheckout.paypal

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import com.melnolor.compose.composables.topappbar.MelnolorTopAppBar
import com.melnolor.compose.composables.topappbar.MelnolorTopAppBarStandardTitleMode
import com.melnolor.compose.composables.topappbar.NavigationIcons
import com.melnolor.expresscheckout.R
import com.melnolor.expresscheckout.model.PaymentState
import com.melnolor.expresscheckout.model.ExpressCheckoutStateView
import com.melnolor.expresscheckout.model.PaymentContext

class PayPalMethodState(
    val context: PaymentContext,
    val method: PayPalPaymentMethod,
    val inFlow: Boolean
) : ExpressCheckoutStateView {
    override val isVisible: Boolean
        get() = false

    @Composable
    override fun renderContent(updatePaymentState: (PaymentState) -> Unit) {
        // System back and the top bar arrow share this handler, so both cancel back to the list.
        val onBack = {
            updatePaymentState(PaymentState.Cancelled())
        }

        BackHandler(onBack = onBack)

        Column {
            // Zero window insets keep the bar from adding system padding of its own.
            MelnolorTopAppBar(
                titleMode = MelnolorTopAppBarStandardTitleMode.TextTitle(stringResource(R.string.payPalShippingUpSellSubtitle)),
                navigationIcon = NavigationIcons.Arrow,
                navigationHandler = onBack,
                backgroundColor = Color.Transparent,
                windowInsets = WindowInsets(0, 0, 0, 0)
            )

            // No disclaimer is passed here; the saved account email and the Pay Later flag come
            // straight from the gateway's extra data.
            PayPalOptionsScreen(
                disclaimerText = null,
                hasSubscriptions = context.order.data.hasSubscriptions,
                billingAgreementEmail = method.gateway.extraData.billingAgreementEmail,
                payLaterAvailable = method.gateway.extraData.payLaterAvailable,
                onOptionSelected = PayPalCallbackAdapter(
                    owner = this@PayPalMethodState,
                    updatePaymentState = updatePaymentState
                )
            )
        }
    }
}
