/*
 * Holds the arguments for SwipeableProductList and passes them on when invoked, with p1 cast to
 * j_2 as the composer. p2 is ignored and changedFlags gets its lowest bit set before u.J.
 */
package com.melnolor.home.swipetolike

import androidx.compose.runtime.j_2
import androidx.compose.runtime.u
import com.norvotec.refactormodel.RefactorProduct

class SwipeToLikeProductListLambda(
    val products: List<RefactorProduct>,
    val addToWishlist: (RefactorProduct) -> Unit,
    val onProductClicked: (RefactorProduct) -> Unit,
    val spacing: Float,
    val changedFlags: Int
) : Function2<Any?, Any?, Unit> {
    override fun invoke(p1: Any?, p2: Any?) {
        SwipeableProductList(
            products,
            addToWishlist,
            onProductClicked,
            spacing,
            p1 as j_2,
            u.J(changedFlags or 1)
        )
    }
}
