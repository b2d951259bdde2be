/*
 * Passes values downstream only when they are PaymentFragmentResulted, cast to that type, and
 * drops null and every other type.
 */
package com.melnolor.checkout

import kotlinx.coroutines.flow.FlowCollector

class FilterIsInstanceCollector(private val downstream: FlowCollector<PaymentFragmentResulted>) :
    FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        if (value is PaymentFragmentResulted) {
            downstream.emit(value)
        }
    }

}
