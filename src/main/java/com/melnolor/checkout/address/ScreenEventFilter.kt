package com.melnolor.checkout.address

import kotlinx.coroutines.flow.FlowCollector

/** Forwards only the events that end the wait for the address list screen. */
class ScreenEventFilter(val downstream: FlowCollector<AddressKindType>) : FlowCollector<AddressKindType> {

    override suspend fun emit(value: AddressKindType) {
        // OnAddressClicked passes for any address because it is matched by type, while the other
        // three are matched by equality.
        if (value == AddressKind.secondary || value == AddressKind.primary || value is OnAddressClicked || value == AddressKind.tertiary) {
            downstream.emit(value)
        }
    }
}
