/*
 * Holds one content frame: the wishlist count with the products to show.
 */
package com.melnolor.home.swipetolike

import com.norvotec.refactormodel.RefactorProduct

data class SwipeToLikeUiState(
    val wishlistCount: Int,
    val products: List<RefactorProduct>,
)
