/*
 * Passes on only responses that are non-null, carry meta and have an offset of exactly 0. Anything
 * else is dropped silently, so downstream receives nothing at all for it.
 */
package com.melnolor.list

import com.norvotec.refactorresponse.RestProductListResponse
import kotlinx.coroutines.flow.FlowCollector

internal class SuccessfulResponseFilterCollector : FlowCollector<RestProductListResponse?> {
    val downstream:  FlowCollector<RestProductListResponse?>

    constructor(dInput: FlowCollector<RestProductListResponse?>)  {
        downstream = dInput
    }

    override suspend fun emit(p1: RestProductListResponse?) {
        when (p1) {
            null -> {
                return
            }
            else -> {
            }
        }
        val meta = p1.meta
        if (meta == null) {
            return
        }
        val metaField = meta.offset
        // For example, a response with offset 20 stops here without any emission.
        if (metaField != 0) {
            return
        }
        this.downstream.emit(p1)
    }
}
