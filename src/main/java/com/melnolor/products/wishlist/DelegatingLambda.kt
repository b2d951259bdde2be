/*
 * Adapts one of two callbacks to a single-argument function chosen by kind: 0 calls a product
 * handler held in target with payload, and any other value passes payload and the incoming
 * descriptor to an overriding strategy.
 */
package com.melnolor.products.wishlist

import com.norvotec.refactormodel.RefactorProduct
import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor
import kotlin.reflect.jvm.internal.impl.resolve.OverridingStrategy

internal class DelegatingLambda(
    val kind: Int,
    val target: Any,
    val payload: Any,
) : Function1<Any, Unit> {
    override fun invoke(result: Any) {
        when (kind) {
            0 -> {
                // The cast on result only checks the type. The handler receives payload, not
                // result, and its return value is dropped.
                val refactorProduct = result as RefactorProduct
                @Suppress("UNCHECKED_CAST")
                val handler = target as Function1<RefactorProduct, Any?>
                handler.invoke(payload as RefactorProduct) // lambda invocation
            }
            else -> {
                val oldDescriptor = result as CallableMemberDescriptor
                val strategy = target as OverridingStrategy
                strategy.b(payload as CallableMemberDescriptor, oldDescriptor)
            }
        }
    }
}
