/*
 * Maps each emitted list to VISIBLE when it has items and GONE when it is empty.
 */
package com.melnolor.orderhistory.list

import android.view.View
import kotlinx.coroutines.flow.FlowCollector

class EmptyListVisibilityCollector(val downstream: FlowCollector<Int>) : FlowCollector<List<*>> {
    override suspend fun emit(value: List<*>) {
        downstream.emit(if (value.isEmpty()) View.GONE else View.VISIBLE)
    }
}
