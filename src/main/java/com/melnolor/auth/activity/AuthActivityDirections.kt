/*
 * Non-instantiable holder that re-exposes the global order-history-to-customer-support action from
 * NavGraphDirections to the auth activity.
 */
package com.melnolor.auth.activity

import androidx.navigation.NavDirections
import com.melnolor.NavGraphDirections

class AuthActivityDirections private constructor() {

    companion object {

        fun actionGlobalOrderHistoryToCustomerSupport(): NavDirections =
            NavGraphDirections.actionGlobalOrderHistoryToCustomerSupport()
    }
}
