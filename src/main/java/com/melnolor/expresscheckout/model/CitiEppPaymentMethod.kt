package com.melnolor.expresscheckout.model

import androidx.compose.animation.Crossfade
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.E_2
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.graphics.t
import androidx.compose.ui.platform.f0_2
import com.melnolor.compose.composables.topappbar.NavigationIcons
import com.melnolor.list.product.MelnolorTopAppBar
import com.norvotec.model.payment.CitiEppPaymentGateway
import components.InstalmentContainer
import app.list.ui.TextTitle
import strings.localizedString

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
        // Passed to SelectInstalmentAction and read by the overlay below.
        val loadingState = remember { mutableStateOf(false) }
        val scope = rememberCoroutineScope()
        Column {
            MelnolorTopAppBar(
                TextTitle(localizedString(2132017327)),
                NavigationIcons.Arrow,
                remember(updatePaymentState) { { updatePaymentState(IdlePaymentState(null)) } },
                t.h,
                E_2()
            )
            // The Box stacks the overlay on top of the instalment list, so the overlay covers the
            // list while loading.
            Box {
                InstalmentContainer(
                    SelectInstalmentAction(scope, this@CitiEppPaymentMethod, updatePaymentState, loadingState),
                    citiEppGateway.extraData.instalments ?: emptyList(),
                    f0_2.o.current
                )
                // Crossfade animates the overlay in and out as loadingState changes.
                Crossfade(loadingState.value) { isLoading ->
                    PageLoadingOverlay(isLoading)
                }
            }

        }
    }

}
