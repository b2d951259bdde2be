/*
 * Exposes one navigation action for this screen by returning the graph-wide global action to
 * customer support unchanged.
 */
package com.melnolor.account.affiliate

import androidx.navigation.NavDirections
import com.melnolor.NavGraphDirections

class AffiliateConfirmationFragmentDirections private constructor() {

    companion object {
        fun actionGlobalOrderHistoryToCustomerSupport(): NavDirections {
            return NavGraphDirections.actionGlobalOrderHistoryToCustomerSupport()
        }
    }
}
