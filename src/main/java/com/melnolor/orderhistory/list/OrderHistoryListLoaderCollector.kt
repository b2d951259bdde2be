package com.melnolor.orderhistory.list

import android.view.View.GONE
import android.view.View.VISIBLE
import kotlinx.coroutines.flow.FlowCollector

// Emits VISIBLE only when neither loader has a value and the list is empty.
class OrderHistoryListLoaderCollector<T>(
    private val collector: FlowCollector<Int>,
    private val model: OrderHistoryListViewModel
) : FlowCollector<T> {
    /**
     * Loaders are read only when a list arrives, so loader changes alone emit nothing.
     */
    override suspend fun emit(value: T) = collector.emit(
        if (model.initialLoaderVisibility.value == null &&
            model.overlayLoaderVisibility.value == null &&
            (value as List<*>).isEmpty()
        ) VISIBLE else GONE
    )
}
