/*
 * Checkout screens; each constant's name is reported verbatim as the analytics screen name.
 */
package com.melnolor.expresscheckout.model

enum class CheckoutScreen {
    GuestCheckout,
    Checkout,
    ThreeDS,
    OrderConfirmation,
}
