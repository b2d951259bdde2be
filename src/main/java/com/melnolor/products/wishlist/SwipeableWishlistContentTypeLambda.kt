package com.melnolor.products.wishlist

import kotlin.jvm.internal.Lambda

/**
 * Content type lambda of the swipeable wishlist items list: returns the content type of the item at the given index.
 */
class SwipeableWishlistContentTypeLambda(
    internal val contentType: (Any?) -> Any?,
    internal val items: List<Any?>,
) : Lambda<Any?>(1), (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        // An index outside items throws; the content type is computed from the item itself, not
        // its position.
        val item = this.items[index]
        return this.contentType(item)
    }
}
