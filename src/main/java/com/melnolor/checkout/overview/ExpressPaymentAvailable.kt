/*
 * Express payment state whose Available case holds the options to offer.
 */
package com.melnolor.checkout.overview

import com.melnolor.expresscheckout.model.ExpressCheckoutOptions

sealed interface ExpressPaymentState {
  data class Available(val options: List<ExpressCheckoutOptions>) : ExpressPaymentState {
    init {
      // An empty list makes error() throw IllegalStateException during construction.
      if (options.isEmpty()) {
        error("ExpressPaymentState.Available must have at least one option")
      }
    }
  }
}
