/*
 * Turns each RefactorOrder into the reward banner state and forwards it downstream. When the order
 * data marks the order reward eligible, it builds a visible CartRewardState whose text embeds the
 * formatted reward credit value. Otherwise it emits null, which clears any banner shown earlier.
 */
package com.melnolor.checkout.overview

import com.melnolor.R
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
                icon = R.drawable.ic_reward_credit,
                description = (stringProvider as ResourceStringProvider).getString(
                    resId = R.string.cart_k1_rewards_credit,
                    formatArgs = arrayOf(PriceFormatter.formatPrice(false, amount))
                ),
                isVisible = true
            )
        } else {
            null
        }

        downstream.emit(rewardState)
    }
}
