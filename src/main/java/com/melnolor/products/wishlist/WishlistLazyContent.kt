/*
 * Fills the wishlist lazy list from the current load state. When there are products, it adds one
 * row per product and then a single recommended item if the contents ask for one. The rows are
 * checkbox rows in edit mode and swipeable product rows otherwise, each labelled by
 * ProductContentType. When there are no products, it adds only an empty item that offers a way
 * back home. Each step reads loadState.data again instead of keeping the value from the first
 * check.
 */
package com.melnolor.products.wishlist

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.i_2
import androidx.compose.foundation.lazy.r_2
import androidx.compose.runtime.internal.a_2
import com.melnolor.auth.signin.AlternativeSignInLambda
import com.melnolor.home.swipetolike.SwipeToLikeVisibilityLambda
import com.melnolor.loading.LoadingState
import com.norvotec.refactormodel.RefactorProduct

class WishlistLazyContent(
    val loadState: LoadingState<*>,
    val isEditMode: Boolean,
    val onSetSelectedProductId: WishlistClickHandler,
    val onSwipedAddToCart: WishlistClickHandler,
    val onSwipedRemoveFromWishlist: WishlistClickHandler,
    val onClickedProduct: WishlistClickHandler,
    val recommendedProducts: List<RefactorProduct>,
    val onClickedGoToHome: WishlistActionHandler,
) : Function1<LazyListScope, Unit> {
    override fun invoke(lazyListScope: LazyListScope) {
        // Null data leads to the empty item. Non-null data of any other type throws
        // ClassCastException at this cast.
        val wishlistContents = loadState.data as WishlistScreenContents?
        val wishlistProducts = wishlistContents?.wishlistProducts
        if (!wishlistProducts.isNullOrEmpty()) {
            if (isEditMode) {
                // The emptyList fallback keeps the count at zero if data reads null here. The size
                // sets the number of rows, so three products give three rows.
                val wishlistProducts =
                    (loadState.data as WishlistScreenContents?)?.wishlistProducts
                        ?: emptyList()
                (lazyListScope as i_2).p(
                    wishlistProducts.size,
                    null,
                    checkboxItemsContentType(
                        contentType = ProductContentType(0),
                        items = wishlistProducts,
                    ),
                    a_2(
                        -632812321,
                        checkboxItemsContent(
                            wishlistProducts,
                            loadState,
                            onSetSelectedProductId,
                        ),
                        true,
                    ),
                )
            } else {
                // This has the same shape as the edit-mode branch, but content type 1 labels every
                // row product, and rows get the swipe and click handlers instead of the selection
                // handler.
                val wishlistProducts =
                    (loadState.data as WishlistScreenContents?)?.wishlistProducts
                        ?: emptyList()
                (lazyListScope as i_2).p(
                    wishlistProducts.size,
                    null,
                    productItemsContentType(
                        contentType = ProductContentType(1),
                        items = wishlistProducts,
                    ),
                    a_2(
                        -632812321,
                        productItemsContent(
                            wishlistProducts,
                            onSwipedAddToCart,
                            onSwipedRemoveFromWishlist,
                            onClickedProduct,
                        ),
                        true,
                    ),
                )
            }
            // This is checked only when products exist, so an empty wishlist never shows the
            // recommended item. The recommendations shown come from the constructor list, not from
            // the contents.
            if ((loadState.data as WishlistScreenContents?)?.showRecommendedProducts == true) {
                r_2.a(
                    lazyListScope,
                    null,
                    "recommended",
                    a_2(
                        -2122527151,
                        AlternativeSignInLambda(
                            recommendedProducts,
                            onClickedProduct,
                        ),
                        true,
                    ),
                    1,
                )
            }
        } else {
            // Reached when data is null, the product list is null or the product list is empty.
            r_2.a(
                lazyListScope,
                null,
                "empty",
                a_2(
                    2109748282,
                    SwipeToLikeVisibilityLambda(
                        onClickedGoToHome,
                        1,
                    ),
                    true,
                ),
                1,
            )
        }
    }
}
