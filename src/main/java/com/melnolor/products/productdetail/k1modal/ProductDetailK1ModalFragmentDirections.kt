/*
 * Exposes the global order-history-to-customer-support action to this modal fragment by delegating
 * to NavGraphDirections.
 */
package com.melnolor.products.productdetail.k1modal

import androidx.navigation.NavDirections

import com.melnolor.NavGraphDirections

/**
 * The private constructor means callers use only the companion function.
 */
class ProductDetailK1ModalFragmentDirections private constructor() {
  companion object {
    fun actionGlobalOrderHistoryToCustomerSupport(): NavDirections =
        NavGraphDirections.actionGlobalOrderHistoryToCustomerSupport()
  }
}
