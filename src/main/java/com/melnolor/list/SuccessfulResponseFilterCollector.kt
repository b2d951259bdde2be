package com.melnolor.list

import com.norvotec.refactorresponse.RestProductListResponse
import kotlinx.coroutines.flow.FlowCollector

/**
 * Forwards a response only when it is non-null, has meta, and its meta offset is 0; all others are
 * dropped silently.
 */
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
        val dInput = meta
        if (dInput == null) {
            return
        }
        val metaField = dInput.offset
        val dInput2 = 0
        val metaField2 = dInput2
        // Any other offset, such as 20, is not emitted.
        if (metaField != metaField2) {
            return
        }
        this.downstream.emit(p1)
    }
}
