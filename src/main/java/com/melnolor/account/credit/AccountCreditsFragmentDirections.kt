/*
 * Exposes a navigation action from the credits screen by delegating to the app-wide graph's global
 * action.
 */
package com.melnolor.account.credit

import androidx.navigation.NavDirections
import com.melnolor.NavGraphDirections

class AccountCreditsFragmentDirections private constructor() {
    companion object {

        fun actionGlobalOrderHistoryToCustomerSupport(
        ): NavDirections = NavGraphDirections.actionGlobalOrderHistoryToCustomerSupport()
    }
}
