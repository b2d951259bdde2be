/*
 * Gives the buy box screen a navigation action that forwards to the shared graph-level directions.
 */
package com.melnolor.products.productdetail.buybox

import androidx.navigation.NavDirections
import com.melnolor.NavGraphDirections

class BuyBoxFragmentDirections private constructor() {
    companion object {

        /**
         * Returns the global action unchanged, so the destination is whatever the shared graph
         * defines.
         */
        fun actionGlobalOrderHistoryToCustomerSupport(): NavDirections =
                NavGraphDirections.actionGlobalOrderHistoryToCustomerSupport()
    }
}
