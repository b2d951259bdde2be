/*
 * Supplies this screen's navigation action by returning the graph-wide action unchanged.
 */
package com.melnolor.home

import androidx.navigation.NavDirections

import com.melnolor.NavGraphDirections

/**
 * The private constructor leaves only the companion function for callers.
 */
class HomeProductListFragmentDirections private constructor() {
  companion object {
    fun actionGlobalOrderHistoryToCustomerSupport(
    ): NavDirections = NavGraphDirections.actionGlobalOrderHistoryToCustomerSupport()
  }
}
