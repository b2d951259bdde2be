/*
 * Enumerates two button states, BuyAgain and AddedToCart, with no attached data.
 */
package com.melnolor.orderhistory.list

enum class BuyAgainButtonState {
    BuyAgain,
    AddedToCart
}
