/*
 * Declares the cart tracking hooks: one call for the cart page view, one for a whole cart.
 */
package com.melnolor.cart.analytics

import com.melnolor.analytics.AnalyticsMarker
import com.norvotec.refactormodel.RestCart

interface CartAnalytics : AnalyticsMarker {

    fun trackCartPage()

    fun trackCart(cart: RestCart)
}
