/*
 * Draws one of four list sections from a list and a click handler: variant 0 draws
 * AlternativeSignInModes, 1 PaymentMethods, 2 AddToCartProducts, and any other
 * RecommendedProducts. The changed argument is ignored; each branch passes the stored flags,
 * lowest bit set, through u.J.
 */
package com.melnolor.auth.signin

import androidx.compose.runtime.j_2
import androidx.compose.runtime.u
import com.melnolor.checkout.payment.PaymentMethods
import com.melnolor.products.wishlist.WishlistClickHandler
import composables.RecommendedProducts
import productcards.AddToCartProducts

class SignInSectionLambda(
    private val changedFlags: Int,
    private val variant: Int,
    private val items: List<Any?>,
    private val onClick: Function1<Any?, Unit>
) : Function2<j_2, Int, Unit> {

    /**
     * Defaults variant to 0, the alternative sign-in modes branch.
     */
    constructor(changedFlags: Int, items: List<Any?>, onClick: Function1<Any?, Unit>) :
        this(changedFlags, 0, items, onClick)

    override fun invoke(composer: j_2, changed: Int) {
        when (variant) {
            0 -> {
                val flags = u.J(changedFlags or 1)
                AlternativeSignInModes(flags, composer, items, onClick)
            }
            1 -> {
                PaymentMethods(u.J(changedFlags or 1), composer, items, onClick)
            }
            2 -> {
                AddToCartProducts(u.J(changedFlags or 1), composer, items, onClick)
            }
            else -> {
                val flags = u.J(changedFlags or 1)
                // onClick is cast to WishlistClickHandler here; any other handler type throws.
                RecommendedProducts(items, onClick as WishlistClickHandler, composer, flags)
            }
        }
    }
}
