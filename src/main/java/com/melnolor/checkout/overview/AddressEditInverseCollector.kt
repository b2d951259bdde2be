/*
 * Negates each emitted value, which must be a Boolean, and forwards the result downstream.
 */
package com.melnolor.checkout.overview

import kotlinx.coroutines.flow.FlowCollector

internal class AddressEditInverseCollector(
    private val downstream: FlowCollector<Boolean>
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // A null or non-Boolean value fails the cast and throws, so nothing is emitted for it.
        downstream.emit(!(value as Boolean))
    }
}
