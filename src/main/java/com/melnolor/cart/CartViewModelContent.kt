/*
 * Draws the cart for viewModel: kind 0 calls CartComposables.CartScreen and any other kind
 * CartContent, each with changedFlags given its lowest bit through u.J.
 */
package com.melnolor.cart

import androidx.compose.runtime.j_2

class CartViewModelContent(
    val viewModel: CartViewModel,
    val changedFlags: Int,
    val kind: Int,
) : Function2<j_2, Int, Unit> {
    override fun invoke(composer: j_2, changed: Int) {
        when (kind) {
            0 -> {
                CartComposables.CartScreen(viewModel, composer, androidx.compose.runtime.u.J(changedFlags or 1))
            }
            else -> {
                CartComposables.CartContent(viewModel, composer, androidx.compose.runtime.u.J(changedFlags or 1))
            }
        }
    }
}
