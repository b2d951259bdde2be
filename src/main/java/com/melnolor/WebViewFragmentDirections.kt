/*
 * Web view screen directions that delegate to the graph-wide global action, so both give identical
 * NavDirections.
 */
package com.melnolor

import androidx.navigation.NavDirections

class WebViewFragmentDirections private constructor() {
    companion object {
        fun actionGlobalOrderHistoryToCustomerSupport(): NavDirections =
            NavGraphDirections.actionGlobalOrderHistoryToCustomerSupport()
    }
}
