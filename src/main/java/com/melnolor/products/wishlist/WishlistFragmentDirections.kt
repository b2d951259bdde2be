/*
 * Exposes the global customer-support navigation action under this screen's name by delegating to
 * NavGraphDirections; the class cannot be instantiated.
 */
package com.melnolor.products.wishlist

import androidx.navigation.NavDirections

import com.melnolor.NavGraphDirections

class WishlistFragmentDirections private constructor() {
    companion object {
        fun actionGlobalOrderHistoryToCustomerSupport(): NavDirections {
            return NavGraphDirections.actionGlobalOrderHistoryToCustomerSupport()
        }
    }
}
