/*
 * Draws text with its emphasized flag: kind 0 as CartComposables.CartSectionTitle, any other kind
 * through E0_2.b with the same arguments, both given changedFlags with its lowest bit set.
 */
package com.melnolor.cart

import androidx.compose.runtime.j_2

class CartLabelContent(
    val text: String,
    val changedFlags: Int,
    val kind: Int,
    val emphasized: Boolean
) : Function2<j_2, Int, Unit> {
    override fun invoke(composer: j_2, changed: Int) {
        when (kind) {
            0 -> {
                val flags = androidx.compose.runtime.u.J(changedFlags or 1)
                CartComposables.CartSectionTitle(text, emphasized, composer, flags)
            }

            else -> {
                val flags = androidx.compose.runtime.u.J(changedFlags or 1)
                androidx.glance.appwidget.protobuf.E0_2.b(text, emphasized, composer, flags)
            }
        }
    }
}
