/*
 * Re-exposes the global NavGraphDirections action through a companion function; the private
 * constructor keeps the class from being instantiated.
 */
package com.melnolor.account.contactdetails

import androidx.navigation.NavDirections

import com.melnolor.NavGraphDirections

class ContactDetailsFragmentDirections private constructor() {
    companion object {
        fun actionGlobalOrderHistoryToCustomerSupport(): NavDirections =
                NavGraphDirections.actionGlobalOrderHistoryToCustomerSupport()
    }
}
