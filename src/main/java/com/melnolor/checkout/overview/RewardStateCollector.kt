package com.melnolor.checkout.overview

import com.melnolor.cart.CartRewardState
import com.melnolor.common.utils.ResourceStringProvider
import com.melnolor.common.utils.StringProvider
import com.norvotec.refactormodel.RefactorOrder
import app.format.PriceFormatter
import kotlinx.coroutines.flow.FlowCollector

class RewardStateCollector(
    private val downstream: FlowCollector<CartRewardState?>,
    private val stringProvider: StringProvider,
) : FlowCollector<RefactorOrder> {
    override suspend fun emit(value: RefactorOrder) {
        val order = value
        val rewardState = if (order.data.melnolorRewardEligible) {
            val amount = order.data.melnolorRewardCreditValue
            CartRewardState(
                icon = R.drawable.icon_melnolor_coin,
                description = (stringProvider as ResourceStringProvider).getString(
                    resId = R.string.generic_melnolor_reward_money_back,
                    formatArgs = arrayOf(PriceFormatter.formatPrice(false, amount))
                ),
                isVisible = true
            )
        } else {
            // Ineligible orders emit null, which clears any reward shown for an earlier order.
            null
        }

        // Exactly one emission per order, even when the result is null.
        downstream.emit(rewardState)
    }
}
