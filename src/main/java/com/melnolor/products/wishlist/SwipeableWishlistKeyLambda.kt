package com.melnolor.products.wishlist

import kotlin.jvm.internal.Lambda

/**
 * Key lambda of the swipeable wishlist items list: returns the key of the item at the given index.
 */
class SwipeableWishlistKeyLambda(
    internal val key: (Any?) -> Any?,
    internal val items: List<Any?>,
) : Lambda<Any?>(1), (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        // An index outside items throws; the key is computed from the item, not from the index.
        val item = this.items[index]
        return this.key(item)
    }
}
