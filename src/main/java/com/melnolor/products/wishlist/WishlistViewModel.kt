/*
 * Holds the wishlist screen state and fills it once when the view model is created. The init block
 * starts a coroutine in viewModelScope that loads the first page and stores the next-page cursor.
 * It then hands the products and recommendations to handleLoadedWishlist, which tells analytics
 * whether the wishlist has items and publishes new contents through updateState. uiState stays
 * idle until that load finishes.
 */
package com.melnolor.products.wishlist

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.melnolor.CartManagerMarker
import com.melnolor.analytics.AnalyticEventRepository
import com.melnolor.analytics.HasWishlist
import com.melnolor.analytics.event.UserInformationUpdatedEvent
import com.melnolor.common.utils.CommonMarker
import com.melnolor.loading.ContentState
import com.melnolor.loading.IdleLoadingState
import com.melnolor.loading.LoadingState
import com.melnolor.wishlist.WishlistRepositoryImpl
import com.norvotec.refactormodel.RefactorProduct
import customer.CustomerSource
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class WishlistViewModel(
    val wishlistRepository: WishlistRepositoryImpl,
    val cartManager: CartManagerMarker,
    val customerSource: CustomerSource,
    val connectivityChecker: CommonMarker,
    val analyticsTracker: AnalyticEventRepository,
) : ViewModel() {

    /**
     * uiState begins idle rather than with these contents.
     */
    val initialState = WishlistScreenContents(
        wishlistProducts = emptyList(),
        recommendedProducts = emptyList(),
        showRecommendedProducts = false,
        isEditModeEnabled = false,
        isPullRefreshEnabled = true,
        selectedIdSet = emptySet(),
    )

    val uiState = MutableStateFlow<LoadingState<*>>(IdleLoadingState.INSTANCE)
    /**
     * New collectors get no replay. One event can wait in the buffer, and emitting another while
     * it waits drops the older event instead of suspending.
     */
    val uiEvents = MutableSharedFlow<Any>(
        replay = 0,
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST,
    )

    /**
     * handleLoadedWishlist shows recommendations only while this is null.
     */
    var nextPageCursor: String? = null

    init {
        fetchInitialWishlistItems()
    }

    fun fetchInitialWishlistItems() {
        viewModelScope.launch {
            // One call returns the first page and its recommendations. The copy into an
            // ArrayList matches the parameter type of handleLoadedWishlist.
            val response = wishlistRepository.getWishlistItems()
            // The cursor must be stored before handleLoadedWishlist runs, because that method
            // reads it to decide showRecommendedProducts.
            nextPageCursor = response.next
            val wishlistProducts = ArrayList(response.products)
            val recommendedProducts = response.recommendations ?: emptyList()
            handleLoadedWishlist(this@WishlistViewModel, wishlistProducts, recommendedProducts)
        }
    }

    fun updateState(state: WishlistScreenContents) {
        val contentState = ContentState(state)
        uiState.value = contentState
    }

    // Companion object
    companion object {

        /**
         * A null cursor with two recommendations shows them. A non-null cursor or an empty
         * recommendation list hides them.
         */
        @JvmStatic
        fun handleLoadedWishlist(
            vm: WishlistViewModel,
            wishlistProducts: ArrayList<RefactorProduct>,
            recommendedProducts: List<RefactorProduct>,
        ) {
            // One product or fifty both report true, and an empty list reports false.
            val hasWishlistEvent = UserInformationUpdatedEvent(
                key = HasWishlist.instance,
                value = wishlistProducts.isNotEmpty(),
            )
            vm.analyticsTracker.track(hasWishlistEvent)
            // Edit mode is left, pull to refresh is enabled again and any earlier selection is
            // replaced by an empty set.
            val contents = WishlistScreenContents(
                wishlistProducts = wishlistProducts,
                recommendedProducts = recommendedProducts,
                showRecommendedProducts = vm.nextPageCursor == null && recommendedProducts.isNotEmpty(),
                isEditModeEnabled = false,
                isPullRefreshEnabled = true,
                selectedIdSet = emptySet(),
            )
            // Replaces whatever uiState held with a ContentState that wraps these contents.
            vm.updateState(contents)
        }
    }
}
