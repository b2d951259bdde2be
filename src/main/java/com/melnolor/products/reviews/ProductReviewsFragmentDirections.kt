/*
 * Gives this screen the global customer-support action by passing the call on to
 * NavGraphDirections.
 */
package com.melnolor.products.reviews

import androidx.navigation.NavDirections
import com.melnolor.NavGraphDirections

class ProductReviewsFragmentDirections private constructor() {
  companion object {
    fun actionGlobalOrderHistoryToCustomerSupport(): NavDirections =
        NavGraphDirections.actionGlobalOrderHistoryToCustomerSupport()
  }
}
