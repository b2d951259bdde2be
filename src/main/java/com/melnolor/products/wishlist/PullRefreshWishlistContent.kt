/*
 * Captures the wishlist content arguments so that WishlistContent can be called later as a
 * function that takes a Composer. invoke ignores its own changed argument. It passes the stored
 * states and handlers in constructor order, then the composer and the two stored flag words, each
 * sent through u.J.
 */
package com.melnolor.products.wishlist

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material.pullrefresh.PullRefreshState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.u
import com.melnolor.loading.LoadingState
import ui.WishlistContent

class PullRefreshWishlistContent(
    val loadState: LoadingState<*>,
    val pullRefreshState: PullRefreshState,
    val listState: LazyListState,
    val isRefreshing: Boolean,
    val onFetchNextPage: WishlistActionHandler,
    val onRetryFetchNextPage: WishlistActionHandler,
    val onSetSelectedProductId: WishlistClickHandler,
    val onClickedProduct: WishlistClickHandler,
    val onClickedGoToHome: WishlistActionHandler,
    val onSwipedAddToCart: WishlistClickHandler,
    val onSwipedRemoveFromWishlist: WishlistClickHandler,
    val changedFlags: Int,
    val defaultFlags: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // The lowest bit of changedFlags is set before the call, so a stored 0x4 is passed as 0x5
        // and an odd value stays the same. defaultFlags is passed as stored.
        val flaggedChanged = u.J(changedFlags or 0x1)
        val flaggedDefault = u.J(defaultFlags)
        WishlistContent(
            loadState,
            pullRefreshState,
            listState,
            isRefreshing,
            onFetchNextPage,
            onRetryFetchNextPage,
            onSetSelectedProductId,
            onClickedProduct,
            onClickedGoToHome,
            onSwipedAddToCart,
            onSwipedRemoveFromWishlist,
            composer,
            flaggedChanged,
            flaggedDefault,
        )
    }
}
