package com.melnolor.checkout.overview

import com.melnolor.cart.CartRewardState
import com.melnolor.common.utils.ResourceResolver
import com.norvotec.refactormodel.RefactorOrder

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * A flow that converts a [Flow] of [RefactorOrder] to a [Flow] of [CartRewardState].
 */
internal class OrderToRewardStateFlow(
    private val flow: Flow<RefactorOrder>,
    private val resolver: ResourceResolver,
) : Flow<CartRewardState?> {
    /**
     * Each collection starts a fresh collection of the upstream flow and emits one reward state
     * per order, in arrival order.
     */
    override suspend fun collect(collector: FlowCollector<CartRewardState?>) {
        flow.collect(OrderToRewardStateCollector(collector, resolver))
    }
}
