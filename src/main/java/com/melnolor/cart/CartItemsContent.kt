/*
 * Chooses by kind which composable gets items: 0 and 1 both draw CartComposables.CartItemsList, 2
 * a cover list, 3 a price breakdown and any other value payment icons. Every branch passes
 * changedFlags with its lowest bit set, through u.J.
 */
package com.melnolor.cart

import androidx.compose.runtime.j_2
import com.melnolor.checkout.overview.CheckoutOverviewComposables
import com.melnolor.checkout.payment.PaymentComposables
import covers.CoverComposables

class CartItemsContent(
    val changedFlags: Int,
    val kind: Int,
    val items: List<Any>
) : Function2<j_2, Int, Unit> {
    override fun invoke(composer: j_2, changed: Int) {

        when (kind) {
            0 -> {
                val flags = androidx.compose.runtime.u.J(changedFlags or 1)
                // Kinds 0 and 1 cast items to ArrayList, so a list of any other class throws
                // ClassCastException here, while the other kinds accept any List.
                CartComposables.CartItemsList(items as ArrayList<Any>, composer, flags)
            }

            1 -> {
                val flags = androidx.compose.runtime.u.J(changedFlags or 1)
                CartComposables.CartItemsList(items as ArrayList<Any>, composer, flags)
            }

            2 -> {
                CoverComposables.CoverList(items, composer, androidx.compose.runtime.u.J(changedFlags or 1))
            }

            3 -> {
                CheckoutOverviewComposables.PriceBreakdown(
                    items,
                    composer,
                    androidx.compose.runtime.u.J(changedFlags or 1)
                )
            }

            else -> {
                PaymentComposables.PaymentIcons(items, composer, androidx.compose.runtime.u.J(changedFlags or 1))
            }
        }
    }
}
