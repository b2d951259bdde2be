/*
 * Event raised when the user taps an express checkout payment method.
 */
package com.melnolor.checkout.overview

import com.melnolor.expresscheckout.model.ExpressCheckoutFeature

data class ExpressCheckoutClicked(val method: ExpressCheckoutFeature) : CheckoutOverviewEvent
