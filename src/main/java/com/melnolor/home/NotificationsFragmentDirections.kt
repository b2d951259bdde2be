/*
 * Exposes the global order-history-to-customer-support navigation action from this screen's scope
 * by delegating to NavGraphDirections; the private constructor leaves only the companion function
 * usable.
 */
package com.melnolor.home

import androidx.navigation.NavDirections
import com.melnolor.NavGraphDirections

class NotificationsFragmentDirections private constructor() {
    companion object {
        fun actionGlobalOrderHistoryToCustomerSupport(): NavDirections {
            return NavGraphDirections.actionGlobalOrderHistoryToCustomerSupport()
        }
    }
}
