/*
 * Forwards customer updates to customerUpdateHandler, cancelling an unfinished emit once a newer
 * update arrives.
 */
package com.melnolor

import com.norvotec.managers.CustomerManagerImpl
import kotlinx.coroutines.flow.collectLatest

internal suspend fun MainActivity.observeCustomerUpdates() {
    (customerSource as CustomerManagerImpl).customerUpdates.collectLatest(customerUpdateHandler::emit)
}
