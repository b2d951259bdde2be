package com.melnolor.checkout.address

import kotlin.jvm.internal.Lambda

// Maps an index to the key of the item at that index.
class ItemKeyLambda(
    private val key: Function1<Any?, Any?>,
    private val items: List<Any?>,
) : Lambda<Any?>(1),
    Function1<Int, Any?> {
    /**
     * p1 must be within the indices of items, or items[p1] throws.
     */
    override fun invoke(p1: Int): Any? = key.invoke(items[p1])
}
