package com.melnolor.checkout.address

import kotlin.jvm.internal.Lambda

// Default content type: no item has one.
object NullItemKey : Lambda<Void?>(1), Function1<Any?, Void?> {
    /**
     * Always returns null whatever the item, so every item shares one content type.
     */
    override fun invoke(p1: Any?): Void? = null
}
