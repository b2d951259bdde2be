/*
 * Wraps one of four title-and-click composables in an invokable object, with kind choosing which
 * one draws; the secondary constructor fixes kind to 2, the PostcodeView case.
 */
package com.melnolor.cart.shipping

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.glance.appwidget.protobuf.E0_2
import com.melnolor.list.product.NavigationTitleBar
import com.melnolor.products.productdetail.price.LocationLink
import com.melnolor.products.productdetail.price.PostcodeView

class ShippingComposableInvoker(
    val title: String?,
    val onClick: Function0<Unit>,
    val changedFlags: Int,
    val kind: Int
) : Function2<Composer, Int, Unit> {

    /**
     * Takes onClick before title, the reverse of the primary constructor's order.
     */
    constructor(
        onClick: Function0<Unit>,
        title: String?,
        changedFlags: Int
    ) : this(title, onClick, changedFlags, 2)

    /**
     * The flags passed on are built from the captured changedFlags with its lowest bit set, not
     * from this call's changed argument.
     */
    override operator fun invoke(
        composer: Composer,
        changed: Int
    ) {
        when (kind) {
            0 -> {
                E0_2.k(
                    updateChangedFlags(changedFlags or 1),
                    composer,
                    title!!,
                    onClick
                )
            }
            1 -> {
                LocationLink(
                    updateChangedFlags(changedFlags or 1),
                    composer,
                    title!!,
                    onClick
                )
            }
            // Only this branch accepts a null title; every other kind asserts title is non-null
            // and throws when it is missing.
            2 -> {
                PostcodeView(
                    updateChangedFlags(changedFlags or 1),
                    composer,
                    title,
                    onClick
                )
            }

            else -> {
                NavigationTitleBar(
                    updateChangedFlags(changedFlags or 1),
                    composer,
                    title!!,
                    onClick
                )
            }
        }
    }
}
