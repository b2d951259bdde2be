/*
 * Navigation directions for the global action that leads from order history to customer support.
 */
package com.melnolor

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

/**
 * The constructor is private, so callers go through the companion.
 */
class NavGraphDirections private constructor() {
    companion object {
        fun actionGlobalOrderHistoryToCustomerSupport(): NavDirections =
            ActionOnlyNavDirections(R.id.action_global_order_history_to_customer_support)
    }
}
