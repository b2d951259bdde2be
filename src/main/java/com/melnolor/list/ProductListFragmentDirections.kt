/*
 * Exposes the global customer support navigation action from NavGraphDirections to the product
 * list, and the private constructor prevents instantiation.
 */
package com.melnolor.list

import androidx.navigation.NavDirections

import com.melnolor.NavGraphDirections

class ProductListFragmentDirections private constructor() {
  companion object {
    fun actionGlobalOrderHistoryToCustomerSupport(): NavDirections =
        NavGraphDirections.actionGlobalOrderHistoryToCustomerSupport()
  }
}
