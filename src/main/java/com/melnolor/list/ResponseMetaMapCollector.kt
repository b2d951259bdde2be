/*
 * Forwards the params map from each response's meta to the downstream collector. A response
 * without meta emits null, so every response produces exactly one emission.
 */
package com.melnolor.list

import com.norvotec.refactorresponse.RestProductListResponse
import kotlinx.coroutines.flow.FlowCollector

internal class ResponseMetaMapCollector : FlowCollector<RestProductListResponse> {
    val downstream:  FlowCollector<Map<String, Any?>?>

    constructor(dInput: FlowCollector<Map<String, Any?>?>)  {
        downstream = dInput
    }

    override suspend fun emit(p1: RestProductListResponse) {
        val meta = p1.meta
        val dInput = this.downstream
        dInput.emit(meta?.params)
    }
}
