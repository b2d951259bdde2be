package com.melnolor.home

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.filterNotNull

/**
 * Reloads when the customer's name changes; a newer change cancels a reload still in progress.
 */
internal suspend fun HomeViewModel.observeCustomer() {
    customerRepository.customerFlow
        .filterNotNull()
        .distinctUntilChangedBy { customer -> customer.firstName }
        // The first customer is skipped; only later changes trigger a reload.
        .drop(1)
        .collectLatest { homeLoader.refresh() }

    customerRepository.getCustomer()
}
