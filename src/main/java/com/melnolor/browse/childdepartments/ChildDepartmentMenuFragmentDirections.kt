/*
 * Lets this fragment reach a graph-wide action by delegating to the navigation graph's own
 * directions.
 */
package com.melnolor.browse.childdepartments

import androidx.navigation.NavDirections
import com.melnolor.NavGraphDirections

public class ChildDepartmentMenuFragmentDirections private constructor() {
  public companion object {
    /**
     * Takes no arguments and returns the graph-level action unchanged.
     */
    public fun actionGlobalOrderHistoryToCustomerSupport(): NavDirections =
        NavGraphDirections.actionGlobalOrderHistoryToCustomerSupport()
  }
}
