package com.melnolor.list

import com.norvotec.refactorresponse.RestProductListResponse
import kotlinx.coroutines.flow.FlowCollector

// Passes on only responses for the first page (no meta or offset 0).
class OffsetZeroFilter<in T>(private val collector: FlowCollector<T>) : FlowCollector<T> {

    /**
     * Only first-page responses pass: no meta, or meta offset 0. Later pages are dropped.
     */
    override suspend fun emit(value: T) {
        // This cast throws if a value is not a RestProductListResponse, including null.
        value as RestProductListResponse
        if (value.meta == null || value.meta!!.offset == 0) {
            collector.emit(value)
        }
    }
}
