/*
 * Adapts a list and a click handler into a three-argument composable body; variants 0 and 1 both
 * draw AlternativeSignInModes, and every other variant draws RecommendedProducts.
 */
package com.melnolor.auth.signin

import androidx.compose.runtime.j_2
import androidx.compose.runtime.n_2
import com.melnolor.products.wishlist.WishlistClickHandler
import composables.RecommendedProducts

class AlternativeSignInLambda(
    private val variant: Int,
    private val items: List<Any?>,
    private val onClick: Function1<Any?, Unit>
) : Function3<Any, j_2, Int, Unit> {

    /**
     * Fixes variant at 2, so this form always reaches the else branch, where onClick is cast back
     * to WishlistClickHandler.
     */
    constructor(products: List<Any?>, onClick: WishlistClickHandler) : this(2, products, onClick)

    override fun invoke(
        scope: Any,
        composer: j_2,
        changed: Int
    ) {
        when (variant) {
            0 -> {
                // Each branch draws only when this test fails: changed 0x10 masks to 16 and, if
                // C() is true, just Q() runs; changed 0x11 masks to 17 and the content is drawn.
                if ((changed and 0x51) == 16 && (composer as n_2).C()) composer.Q()
                else {
                    AlternativeSignInModes(
                        64,
                        composer,
                        items, onClick
                    )
                }
            }
            1 -> {
                if ((changed and 0x51) == 16 && (composer as n_2).C()) composer.Q()
                else {
                    AlternativeSignInModes(
                        64,
                        composer,
                        items, onClick
                    )
                }
            }
            else -> {
                if ((changed and 0x51) == 16 && (composer as n_2).C()) composer.Q()
                else {
                    RecommendedProducts(items, onClick as WishlistClickHandler, composer, 8)
                }
            }
        }
    }
}
