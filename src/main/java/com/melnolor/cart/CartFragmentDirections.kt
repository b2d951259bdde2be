/*
 * Forwards a global navigation action to NavGraphDirections; the private constructor leaves only
 * the companion function usable.
 */
package com.melnolor.cart

import androidx.navigation.NavDirections
import com.melnolor.NavGraphDirections

class CartFragmentDirections private constructor() {
    companion object {
        fun actionGlobalOrderHistoryToCustomerSupport(): NavDirections = NavGraphDirections.actionGlobalOrderHistoryToCustomerSupport()
    }
}
