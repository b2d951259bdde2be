/*
 * Sold-out status: sold out everywhere, sold out in the current location, or not sold out.
 * PriceState defaults to NONE.
 */
package com.melnolor.products.productdetail.price

enum class SoldOutState {
    SOLD_OUT,
    SOLD_OUT_IN_CURRENT_LOCATION,
    NONE
}
