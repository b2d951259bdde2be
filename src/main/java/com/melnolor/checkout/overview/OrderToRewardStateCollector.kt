/*
 * Maps each upstream order to an optional reward banner state and forwards it to the wrapped
 * collector, one emission per order.
 */
package com.melnolor.checkout.overview

import com.melnolor.R
import com.melnolor.cart.CartRewardState
import com.melnolor.common.utils.ResourceResolver
import com.norvotec.CurrencyFormatter
import com.norvotec.refactormodel.RefactorOrder

import kotlinx.coroutines.flow.FlowCollector

/**
 * Converts [RefactorOrder] to [CartRewardState].
 */
internal class OrderToRewardStateCollector<T>(
    private val collector: FlowCollector<CartRewardState?>,
    private val resolver: ResourceResolver,
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // A value that is not a RefactorOrder throws ClassCastException here, before anything is
        // emitted.
        val order = value as RefactorOrder

        val rewardState = if (order.data.melnolorRewardEligible) {
            CartRewardState(
                R.drawable.ic_reward_credit,
                true,
                resolver.getString(R.string.cart_k1_rewards_credit, CurrencyFormatter.currencyString(order.data.melnolorRewardCreditValue)),
                null,
            )
        } else null

        // Ineligible orders still emit null, so downstream receives a value for every order.
        collector.emit(rewardState)
    }
}
