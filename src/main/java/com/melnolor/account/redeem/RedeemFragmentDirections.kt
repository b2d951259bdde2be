/*
 * Gives the redeem screen the global customer-support action by delegating to NavGraphDirections.
 * The class cannot be instantiated.
 */
package com.melnolor.account.redeem

import androidx.navigation.NavDirections
import com.melnolor.NavGraphDirections

class RedeemFragmentDirections private constructor() {
    companion object {
        fun actionGlobalOrderHistoryToCustomerSupport(): NavDirections =
            NavGraphDirections.actionGlobalOrderHistoryToCustomerSupport()
    }
}
