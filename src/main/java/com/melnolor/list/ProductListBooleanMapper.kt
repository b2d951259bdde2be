package com.melnolor.list

import kotlinx.coroutines.flow.FlowCollector

/** Emits whether the filter state has changed meta params. */
class ProductListBooleanMapper(
    private val downstream: FlowCollector<Boolean>
) : FlowCollector<FilterAppliedState> {
    /**
     * Every value is forwarded, so equal consecutive flags are emitted again.
     */
    override suspend fun emit(value: FilterAppliedState) {
        downstream.emit(value.hasMetaParamsChanged)
    }
}
