/*
 * Lets callers get a global navigation action from this class by forwarding to the graph-wide
 * directions.
 */
package com.melnolor.browse

import androidx.navigation.NavDirections
import com.melnolor.NavGraphDirections

/**
 * The private constructor blocks instances, so the action is reached only through the companion
 * function.
 */
class BrowseFragmentDirections private constructor() {
    companion object {
        /**
         * Returns the graph-level action as is, with no arguments added.
         */
        fun actionGlobalOrderHistoryToCustomerSupport(): NavDirections =
            NavGraphDirections.actionGlobalOrderHistoryToCustomerSupport()
    }
}
