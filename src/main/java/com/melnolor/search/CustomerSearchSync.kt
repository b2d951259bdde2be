/*
 * Clears stored search terms when the email in the customer flow changes. Null updates are
 * ignored, and the first customer only sets the baseline, so nothing is cleared at start.
 */
package com.melnolor.search

import com.norvotec.managers.CustomerManagerImpl
import com.norvotec.refactormodel.RefactorCustomer
import customer.CustomerSource
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.filterNotNull

internal suspend fun SearchRepositoryImpl.syncCustomerSearches(customerManager: CustomerSource) {
    (customerManager as CustomerManagerImpl).customerUpdates
        .filterNotNull()
        .distinctUntilChangedBy(customerName)
        .drop(1)
        .collectLatest {
            preferences.edit()
                .remove("lastSearchTerms")
                .apply()
        }
}

/**
 * Deduplication is keyed on email, so updates that keep the same email leave history alone.
 */
private val customerName: (RefactorCustomer) -> Any?
    get() = {
        it.email
    }
