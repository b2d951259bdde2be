/*
 * Passes every collected checkout event, null included, straight to the fragment's
 * handleViewModelEvent.
 */
package com.melnolor.checkout

import kotlinx.coroutines.flow.FlowCollector

class ViewModelEventCollector(private val fragment: CheckoutFragment) : FlowCollector<CheckoutEvent?> {
    override suspend fun emit(value: CheckoutEvent?) {
        fragment.handleViewModelEvent(value)
    }
}
