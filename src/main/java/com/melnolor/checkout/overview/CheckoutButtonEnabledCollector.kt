/*
 * Reduces each emitted value to whether it is non-null and forwards that Boolean downstream.
 */
package com.melnolor.checkout.overview

import kotlinx.coroutines.flow.FlowCollector

internal class CheckoutButtonEnabledCollector(
    private val downstream: FlowCollector<Boolean>
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // Any non-null value gives true, even a false or an empty one.
        downstream.emit(value != null)
    }
}
