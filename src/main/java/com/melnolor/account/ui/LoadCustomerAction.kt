/*
 * Suspend action that loads the customer through CustomerManagerImpl; its scope argument is not
 * used.
 */
package com.melnolor.account.ui

import com.norvotec.managers.CustomerManagerImpl
import kotlinx.coroutines.CoroutineScope

internal class LoadCustomerAction(
    private val viewModel: AccountViewModel
) : suspend (CoroutineScope) -> Unit {
    /**
     * The cast throws if the view model's customerManager is not a CustomerManagerImpl.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        (viewModel.customerManager as CustomerManagerImpl).getCustomer()
    }
}
