package com.melnolor.expresscheckout.paypal

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.E_2
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.t
import com.google.android.gms.internal.measurement.g
import com.melnolor.compose.composables.topappbar.NavigationIcons
import com.melnolor.expresscheckout.R
import com.melnolor.expresscheckout.model.PaymentState
import com.melnolor.expresscheckout.model.ExpressCheckoutStateView
import com.melnolor.expresscheckout.model.PaymentContext
import com.melnolor.list.product.TopBar
import strings.localizedString
import title.TopBarTitle

/**
 * Not visible (isVisible is false). Here the user picks how to pay with PayPal, and the choice is
 * passed to PayPalCallbackAdapter.
 */
class PayPalMethodState(
    val context: PaymentContext,
    val method: PayPalPaymentMethod,
    val inFlow: Boolean
) : ExpressCheckoutStateView {
    override val isVisible: Boolean
        get() = false

    @Composable
    override fun renderContent(updatePaymentState: (PaymentState) -> Unit) {
        // System back and the top bar arrow share this handler, so both return to IdleState.
        val onBack = {
            updatePaymentState(IdleState)
        }

        BackHandler(onBack = onBack)

        Column {
            TopBar(
                TopBarTitle(localizedString(R.string.payPalShippingUpSellSubtitle)),
                NavigationIcons.Arrow,
                onBack,
                t.h,
                E_2()
            )

            g(
                context.checkout.customer.canRememberPayment,
                method.gateway.extraData.billingAgreementEmail,
                method.gateway.extraData.payLaterAvailable,
                PayPalCallbackAdapter(
                    owner = this@PayPalMethodState,
                    updatePaymentState = updatePaymentState
                )
            )
        }
    }
}
