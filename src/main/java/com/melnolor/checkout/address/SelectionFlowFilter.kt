package com.melnolor.checkout.address

import kotlinx.coroutines.flow.FlowCollector

/** Forwards only the events the UI state flow reacts to. */
class SelectionFlowFilter(val downstream: FlowCollector<AddressKindType>) : FlowCollector<AddressKindType> {

    override suspend fun emit(value: AddressKindType) {
        // Only primary and quaternary pass; every other event, OnAddressClicked included, is
        // dropped.
        if (value == AddressKind.primary || value == AddressKind.quaternary) {
            downstream.emit(value)
        }
    }
}
