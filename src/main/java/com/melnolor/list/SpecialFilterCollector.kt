/*
 * Forwards a response downstream only when its metadata offset is 0, so null responses and later
 * pages are dropped.
 */
package com.melnolor.list

import com.norvotec.refactorresponse.RestProductListResponse
import kotlinx.coroutines.flow.FlowCollector

class SpecialFilterCollector(
    private val downstream: FlowCollector<RestProductListResponse?>
) : FlowCollector<RestProductListResponse?> {
    override suspend fun emit(value: RestProductListResponse?) {
        if (value?.meta?.offset == 0) {
            downstream.emit(value)
        }
    }
}
