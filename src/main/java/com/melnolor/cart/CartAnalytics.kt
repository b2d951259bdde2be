/*
 * Declares the cart screen's analytics events: page start, cart load, quantity changes, shipping,
 * warranty and protection choices, discount and item clicks, and checkout.
 */
package com.melnolor.cart

import com.norvotec.refactormodel.RestCart

interface CartAnalytics {
    fun trackPageStarted()

    fun trackCartLoadedAndShown(isFirstLoad: Boolean, cart: RestCart)

    fun trackIncreaseQuantity(itemName: String, newQuantity: Int)

    fun trackDecreaseQuantity(itemName: String, newQuantity: Int)

    fun trackShippingOptionClicked(currentOptionId: String)

    fun trackShippingOptionSelected(selectedOptionId: String)

    /**
     * Warranty ids here are nullable, so implementations must accept null.
     */
    fun trackExtendedWarrantyClicked(currentWarrantyId: Int?)

    fun trackExtendedWarrantySelected(selectedId: Int?)

    fun trackTogglePremiumShipping(on: Boolean)

    fun trackToggleFreightProtection(on: Boolean)

    fun trackDiscountCodeClicked()

    fun trackCartItemClicked(itemName: String)

    /**
     * joiningK1 may be null, so implementations must handle an unknown value.
     */
    fun trackCheckoutClicked(joiningK1: Boolean?)
}
