/*
 * Provides the graph-wide action to customer support for the HTML bottom sheet by delegating to
 * NavGraphDirections.
 */
package com.melnolor.products.productdetail

import androidx.navigation.NavDirections
import com.melnolor.NavGraphDirections

class HtmlBottomSheetDialogFragmentDirections private constructor() {
  companion object {
    fun actionGlobalOrderHistoryToCustomerSupport(): NavDirections =
        NavGraphDirections.actionGlobalOrderHistoryToCustomerSupport()
  }
}
