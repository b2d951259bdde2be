package com.melnolor.orderhistory.list

import android.view.View.GONE
import android.view.View.VISIBLE
import kotlinx.coroutines.flow.FlowCollector

// Emits VISIBLE for a non-empty list and GONE for an empty one.
class OrderHistoryListMapCollector<T>(
    private val collector: FlowCollector<Int>
) : FlowCollector<T> {
    /**
     * An emitted value that is not a List throws ClassCastException.
     */
    override suspend fun emit(value: T): Unit = collector.emit(
        if ((value as List<*>).isEmpty()) GONE else VISIBLE
    )
}
