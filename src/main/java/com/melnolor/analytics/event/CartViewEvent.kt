/*
 * Reports a cart view with no general properties. Firebase receives view_cart with one item Bundle
 * per cart line, and value carries the cart total.
 */
package com.melnolor.analytics.event

import android.os.Bundle
import cartitems.toItemBundle
import com.melnolor.analytics.firebase.FirebaseEvent
import com.melnolor.analytics.firebase.FirebaseValue
import com.norvotec.refactormodel.RestCart

data class CartViewEvent(val cart: RestCart) : AnalyticsEvent, FirebaseEvent, FirebaseValue {
    override val name: String
        get() = "Cart Viewed"

    override val properties: Map<String, Any?>
        get() = emptyMap()

    override val name2: String
        get() = "view_cart"

    override val params: Bundle
        get() = Bundle().apply {
            // A null items list becomes an empty array. Each line's list index is passed to
            // toItemBundle, so the first line gets 0.
            putParcelableArray("items", (cart.items ?: emptyList()).mapIndexed { index, cartItem -> cartItem.toItemBundle(index) }.toTypedArray())
        }

    override val value: Double
        get() = cart.total
}
