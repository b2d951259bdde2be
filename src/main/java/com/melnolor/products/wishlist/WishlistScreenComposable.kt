/*
 * Captures the wishlist screen's state flow and action handlers so that WishlistScreen can be
 * called later as a function that takes a Composer. invoke ignores its own changed argument. It
 * forwards the stored values in constructor order, followed by the composer and the two flag
 * words, each sent through u.J.
 */
package com.melnolor.products.wishlist

import androidx.compose.runtime.Composer
import androidx.compose.runtime.u
import com.melnolor.loading.LoadingState
import kotlinx.coroutines.flow.StateFlow
import ui.WishlistScreen

class WishlistScreenComposable(
    val loadStateFlow: StateFlow<LoadingState<*>>,
    val onClearAndRefresh: WishlistActionHandler,
    val onToggleEditMode: WishlistActionHandler,
    val onClickAddToCart: WishlistActionHandler,
    val onClickRemoveFromWishlist: WishlistActionHandler,
    val onSwipedAddToCart: WishlistClickHandler,
    val onSwipedRemoveFromWishlist: WishlistClickHandler,
    val onFetchNextPage: WishlistActionHandler,
    val onRetryFetchNextPage: WishlistActionHandler,
    val onSetSelectedProductId: WishlistClickHandler,
    val onClickedProduct: WishlistClickHandler,
    val onClickedGoToHome: WishlistActionHandler,
    val changedFlags: Int,
    val defaultFlags: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // changedFlags gets its lowest bit set first, so 0x6 becomes 0x7 and an odd value is
        // unchanged. defaultFlags is passed as stored.
        val flaggedChanged = u.J(changedFlags or 0x1)
        val flaggedDefault = u.J(defaultFlags)
        WishlistScreen(
            loadStateFlow,
            onClearAndRefresh,
            onToggleEditMode,
            onClickAddToCart,
            onClickRemoveFromWishlist,
            onSwipedAddToCart,
            onSwipedRemoveFromWishlist,
            onFetchNextPage,
            onRetryFetchNextPage,
            onSetSelectedProductId,
            onClickedProduct,
            onClickedGoToHome,
            composer,
            flaggedChanged,
            flaggedDefault,
        )
    }
}
