package com.melnolor.products.wishlist

import com.norvotec.refactormodel.RefactorProduct

/**
 * Contents of the wishlist screen.
 */
data class WishlistScreenContents(
    val wishlistProducts: List<RefactorProduct>,
    val recommendedProducts: List<RefactorProduct>,
    val showRecommendedProducts: Boolean,
    val isEditModeEnabled: Boolean,
    val isPullRefreshEnabled: Boolean,
    val selectedIdSet: Set<Int>,
)
