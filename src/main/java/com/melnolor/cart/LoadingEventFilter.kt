/*
 * Forwards only ContentState values to the downstream collector and drops every other emission.
 */
package com.melnolor.cart

import com.melnolor.loading.ContentState
import kotlinx.coroutines.flow.FlowCollector

internal class LoadingEventFilter(private val downstream: FlowCollector<Any?>) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        if (value is ContentState<*>) {
            downstream.emit(value)
        }
    }
}
