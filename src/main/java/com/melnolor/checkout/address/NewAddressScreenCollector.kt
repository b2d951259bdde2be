/*
 * Filters a flow: it casts each value to AddressKindType, so null or other types throw, and passes
 * only primary address kinds or save-click events downstream.
 */
package com.melnolor.checkout.address

import kotlinx.coroutines.flow.FlowCollector

internal class NewAddressScreenCollector(private val downstream : FlowCollector<Any>) : FlowCollector<Any?>{
    override suspend fun emit(value: Any?) {
        value as AddressKindType
        if(value == AddressKind.primary || value is OnNewAddressSaveClicked)
            downstream.emit(value)
    }

}
