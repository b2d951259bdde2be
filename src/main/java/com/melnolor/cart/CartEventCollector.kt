/*
 * Collects CartEvent values from a flow and hands each one to the fragment's handleEvent in the
 * order they are emitted.
 */
package com.melnolor.cart

import kotlin.jvm.internal.AdaptedFunctionReference
import kotlin.jvm.internal.FunctionAdapter
import kotlinx.coroutines.flow.FlowCollector

internal class CartEventCollector(private val fragment: CartFragment) : FlowCollector<CartEvent>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> =
        AdaptedFunctionReference(
            2, fragment, CartFragment::class.java, "handleEvent",
            "handleEvent(Lcom/melnolor/cart/CartEvent;)V", 4,
        )

    override suspend fun emit(value: CartEvent) {
        fragment.handleEvent(value)
    }

    /**
     * Equality rests on the adapted reference to handleEvent. Two collectors wrapping the same
     * fragment therefore compare equal and share a hash.
     */
    override fun equals(other: Any?): Boolean =
        other is FlowCollector<*> && other is FunctionAdapter &&
            getFunctionDelegate() == other.getFunctionDelegate()

    override fun hashCode(): Int = getFunctionDelegate().hashCode()
}
