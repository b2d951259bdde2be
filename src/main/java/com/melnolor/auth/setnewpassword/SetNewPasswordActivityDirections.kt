/*
 * Exposes the graph-wide customer support action from this screen by delegating to
 * NavGraphDirections; the private constructor prevents instances.
 */
package com.melnolor.auth.setnewpassword

import androidx.navigation.NavDirections
import com.melnolor.NavGraphDirections

class SetNewPasswordActivityDirections private constructor() {
  companion object {
    fun actionGlobalOrderHistoryToCustomerSupport(): NavDirections =
        NavGraphDirections.actionGlobalOrderHistoryToCustomerSupport()
  }
}
