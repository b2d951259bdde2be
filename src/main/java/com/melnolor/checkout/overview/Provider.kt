/*
 * Supplies Compose preview parameters for the checkout overview, where each parameter is a
 * function from Context to an Overview UI state. The values getter builds sample breakdown rows, a
 * total row, a savings banner state and a reward credit state, then returns an empty sequence.
 */
package com.melnolor.checkout.overview

import android.content.Context
import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import com.melnolor.R
import com.melnolor.cart.CartRewardState
import com.melnolor.checkout.CheckoutUIState

/**
 * The element type is a function, so a preview must call it with a Context to obtain the Overview
 * state.
 */
internal class Provider : PreviewParameterProvider<(Context) -> CheckoutUIState.Overview> {
    override val values: Sequence<(Context) -> CheckoutUIState.Overview>
        get() {
            // Amounts are preformatted display strings, one of them the non-numeric label "FREE",
            // so nothing here parses currency.
            val shippingItems =
                listOf(
                    CheckoutOrderBreakdownItem("Order1", "$1.23"),
                    CheckoutOrderBreakdownItem("Order2", "$34343.23"),
                    CheckoutOrderBreakdownItem("Order3", "FREE"),
                )
            val totalItem =
                CheckoutOrderBreakdownItem("Total", "$134.4")
            val savingUIState =
                CheckoutSavingUIState(
                    title = "You've saved $20.00 on this order",
                    breakdownHtml =
                        listOf(
                            "<b>$20.00</b> saved on Exclusive Discount with <img src='drawable://melnolor_first' />",
                        ),
                )
            // Reward text is HTML as well, shouldShow is true and no terms link is supplied.
            val rewardUIState =
                CartRewardState(
                    iconDrawable = R.drawable.ic_reward_credit,
                    shouldShow = true,
                    content = "<b>You'll earn $1.79 Rewards Credit</b>",
                    termsAndConditionUrl = null,
                )
            return sequenceOf()
        }
}
