package com.norvotec.managers

import kotlinx.coroutines.flow.first

suspend fun CartManager.loadAndWaitForCart() {
    // Suspends until the cart has either loaded or failed to load
    _cart.first { it.isCartLoadedOrError() }
    // Runs only after the first loaded or failed cart state arrives.
    updateCart { }
}
