/*
 * Reloads the cart by passing an empty request block to updateCart.
 */
package com.norvotec.managers

suspend fun CartManager.reloadCart() {
    updateCart { }
}
