/*
 * Backs two content callbacks with one untyped function: mode 0 draws the cart item at the given
 * index in the captured list, and other modes show CartNavHost for the captured CartViewModel.
 */
package com.melnolor.cart

import androidx.compose.runtime.Composer

class CartItemsLambda(
    val captured: Any?,
    val mode: Int
) : Function4<Any?, Any?, Any?, Any?, Unit> {

    override fun invoke(scope: Any?, arg: Any?, composer: Any?, i: Any?) {
        when (mode) {
            0 -> {
                // Item content of the cart list
                val index = (arg as Number).toInt()
                val itemComposer = composer as Composer
                var dirty = (i as Number).toInt()
                // The index change bits are filled in only if the caller left them at zero: 32
                // when the index differs from the last pass, 16 when it is the same.
                if (dirty and 0x70 == 0) {
                    dirty = dirty or (if (itemComposer.changed(index)) 32 else 16)
                }
                // For example, dirty 144 masks to 144, and the card is skipped if the composer is
                // skipping; dirty 16 masks to 16, and the card is drawn.
                if (dirty and 0x2D1 == 144 && itemComposer.skipping) {
                    itemComposer.skipToGroupEnd()
                } else {
                    CartProductCard((captured as List<*>)[index] as CartItem, itemComposer, 0)
                }
            }
            else -> {
                // Navigation destination content
                CartNavHost(captured as CartViewModel, composer as Composer, 8)
            }
        }
    }
}
