package com.melnolor.checkout.address

import kotlin.jvm.internal.Lambda

// Maps an index to the content type of the item at that index.
class ItemContentTypeLambda(
    private val contentType: Function1<Any?, Any?>,
    private val items: List<Any?>,
) : Lambda<Any?>(1),
    Function1<Int, Any?> {
    /**
     * p1 must be within the indices of items, or items[p1] throws.
     */
    override fun invoke(p1: Int): Any? = contentType.invoke(items[p1])
}
