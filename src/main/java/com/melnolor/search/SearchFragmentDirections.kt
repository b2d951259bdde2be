/*
 * Gives search screen code the global customer-support navigation action by delegating to
 * NavGraphDirections.
 */
package com.melnolor.search

import androidx.navigation.NavDirections

import com.melnolor.NavGraphDirections

class SearchFragmentDirections private constructor() {
  companion object {
    fun actionGlobalOrderHistoryToCustomerSupport(): NavDirections =
        NavGraphDirections.actionGlobalOrderHistoryToCustomerSupport()
  }
}
