/*
 * Maps a screen action to a flow of loading states. A load action emits progress, then either
 * content built from the wishlist and trending products or an error. Combining with the session
 * count keeps the shown total current.
 */
package com.melnolor.home.swipetolike

import com.melnolor.loading.ContentState
import com.melnolor.loading.ErrorState
import com.melnolor.loading.InProgressState
import com.melnolor.loading.LoadingState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flow

suspend fun HomeSwipeToLikeViewModel.trendingFlatMapLatest(
	event: SwipeToLikeAction,
): Flow<LoadingState<*>> = combine(
	flow {
		// Other actions emit nothing, so combine never emits for them.
		when (event) {
			is LoadDataAction -> {
				// Reset before loading so that additions made before this load are not added on
				// top of the fresh wishlist size.
				wishlistCount.value = 0
				emit(InProgressState(null))
				try {
					val wishList = wishlistRepository.getWishlistItems()
					val trendingParams = fetchTrendingProducts()
					// Trending products come first, then wishlist recommendations; a null
					// recommendations list adds nothing.
					val recommendedProducts = trendingParams + wishList.recommendations.orEmpty()

					val successState = SwipeToLikeUiState(
						wishList.products.size,
						recommendedProducts,
					)

					emit(ContentState(successState))
				} catch (e: Exception) {
					emit(ErrorState(null, e))
				}
			}
			else -> Unit
		}
	},
	wishlistCount,
) { loadingState, newCount ->
	// Products added during this session are counted on top of the loaded wishlist size.
	when (loadingState) {
		is ContentState -> ContentState(
			loadingState.data.copy(wishlistCount = loadingState.data.wishlistCount + newCount),
		)
		else -> loadingState
	}
}
