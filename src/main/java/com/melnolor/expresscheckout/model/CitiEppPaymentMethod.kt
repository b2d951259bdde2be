/*
 * Shows the Citi EPP instalment picker as an express checkout state view, with a transparent top
 * bar whose back arrow reports PaymentState.Cancelled and the gateway's plan list below it.
 * Picking a tenure converts it through EppPlan into an API value. It then runs doProcessPayment on
 * the card method in the composition's coroutine scope and passes the resulting state to
 * updatePaymentState. A remembered loading flag makes later picks return early once one has
 * started.
 */
package com.melnolor.expresscheckout.model

import androidx.compose.animation.Crossfade
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.res.stringResource
import com.melnolor.R
import com.melnolor.compose.composables.topappbar.MelnolorTopAppBar
import com.melnolor.compose.composables.topappbar.MelnolorTopAppBarStandardTitleMode
import com.melnolor.compose.composables.topappbar.NavigationIcons
import com.melnolor.expresscheckout.kmcc.MelnolorMoneyCreditCardOptionsScreen
import com.norvotec.model.payment.CitiEppPaymentGateway
import kotlinx.coroutines.launch

/**
 * Payment state that lists the Citi EPP instalment options
 */
class CitiEppPaymentMethod(
    val context: PaymentContext,
    val method: CheckoutPaymentMethodCard,
    val citiEppGateway: CitiEppPaymentGateway
    ) : ExpressCheckoutStateView {

    override val isVisible: Boolean
        get() = false

    @Composable
    override fun renderContent(
        updatePaymentState: (PaymentState) -> Unit
    ) {
        // Set by the instalment choice and read by the overlay below.
        val loadingState = remember { mutableStateOf(false) }
        val scope = rememberCoroutineScope()
        Column {
            // Zero window insets and a transparent background keep the bar from adding its own
            // padding or colour inside this view.
            MelnolorTopAppBar(
                titleMode = MelnolorTopAppBarStandardTitleMode.TextTitle(stringResource(R.string.citi_epp_select_instalment_title)),
                navigationIcon = NavigationIcons.Arrow,
                navigationHandler = remember(updatePaymentState) { { updatePaymentState(PaymentState.Cancelled()) } },
                backgroundColor = Color.Transparent,
                windowInsets = WindowInsets(0, 0, 0, 0)
            )
            Box {
                // A null instalmentPlans list from the gateway is shown as an empty list rather
                // than failing.
                MelnolorMoneyCreditCardOptionsScreen(
                    checkoutClicked = { tenure ->
                        if (loadingState.value) return@MelnolorMoneyCreditCardOptionsScreen
                        scope.launch {
                            // The flag is set before the suspending call, so any tap made while
                            // the payment runs hits the early return above.
                            loadingState.value = true
                            // The chosen tenure reaches the payment only as
                            // EppPlan.fromTenure(tenure).apiValue, not as the raw tenure value.
                            updatePaymentState(method.doProcessPayment(context, EppPlan.fromTenure(tenure).apiValue))
                        }
                    },
                    instalmentPlans = citiEppGateway.extraData.instalmentPlans ?: emptyList(),
                    linkHandler = LocalUriHandler.current
                )
                Crossfade(loadingState.value) { isLoading -> }
            }

        }
    }

}
