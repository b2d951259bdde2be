package com.norvotec.managers

import kotlinx.coroutines.flow.first

suspend fun CartManager.loadAndWaitForCart() {
    // Requests the reload first, so an idle cart gets loaded and a loaded one is fetched afresh.
    updateCart { }
    // Then suspends until the cart has either loaded or failed to load
    _cart.first { it.isCartLoadedOrError() }
}
