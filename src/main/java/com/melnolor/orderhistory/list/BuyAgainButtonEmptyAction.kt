package com.melnolor.orderhistory.list

import kotlin.jvm.internal.Lambda

/**
 * No-op click action for the added-to-cart button; invoking does nothing.
 */
internal object BuyAgainButtonEmptyAction : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {}
}
