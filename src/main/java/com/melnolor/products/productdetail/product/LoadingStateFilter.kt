/*
 * Wraps a downstream collector and forwards a value only when it is a ContentState of any type
 * argument.
 */
package com.melnolor.products.productdetail.product

import com.melnolor.loading.ContentState
import kotlinx.coroutines.flow.FlowCollector

// Passes on only ContentState values.
internal class LoadingStateFilter(
    private val downstream: FlowCollector<Any?>,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // Null fails the type check, so null values are dropped as well.
        if (value is ContentState<*>) downstream.emit(value)
    }
}
