/*
 * Maps each emitted list to a View visibility: VISIBLE only when the list is empty and the view
 * model reports neither loading nor refreshing.
 */
package com.melnolor.orderhistory.list

import android.view.View
import kotlinx.coroutines.flow.FlowCollector

class ButtonVisibilityCollector(
    val downstream: FlowCollector<Int>,
    val state: OrderHistoryListViewModel,
) : FlowCollector<List<*>> {
    override suspend fun emit(value: List<*>) {
        val visibility = if (state.loading.currentValue() == null && state.refreshing.currentValue() == null && value.isEmpty()) View.VISIBLE else View.GONE
        downstream.emit(visibility)
    }
}
