/*
 * Wraps a response flow so collectors see only first-page responses, by routing each upstream
 * emission through SpecialFilterCollector.
 */
package com.melnolor.list

import com.norvotec.refactorresponse.RestProductListResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SpecialFilterFlow(
    private val upstream: Flow<RestProductListResponse?>
) : Flow<RestProductListResponse?> {
    override suspend fun collect(collector: FlowCollector<RestProductListResponse?>) {
        upstream.collect(SpecialFilterCollector(collector))
    }
}
