package com.melnolor.customer

/**
 * Each value is explicit, so it stays fixed if entries are reordered.
 */
enum class CustomerSignInState(val value: Int) {
    Default(0),

    // Shopper is a guest.
    Guest(1),

    // Shopper is signed in.
    SignedIn(2)
}
