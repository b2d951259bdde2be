/*
 * Loads products for the swipe-to-like screen and exposes them as a loading state together with a
 * wishlist count. Each value on navigationEvents, plus one at start, reruns the uiState pipeline.
 * That pipeline reports progress, fetches the products once, then re-emits content whenever
 * wishlistCount changes.
 */
package com.melnolor.home.swipetolike

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.melnolor.loading.ContentState
import com.melnolor.loading.IdleLoadingState
import com.melnolor.loading.InProgressState
import com.melnolor.loading.LoadingState
import com.melnolor.wishlist.WishlistRepositoryImpl
import com.norvotec.managers.ProductManager
import com.norvotec.refactormodel.RefactorProduct
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.stateIn

class HomeSwipeToLikeViewModel(
    private val wishlistRepository: WishlistRepositoryImpl,
    private val productManager: ProductManager
) : ViewModel() {

    val wishlistCount = MutableStateFlow(0)

    /**
     * With one extra buffer slot and DROP_OLDEST, tryEmit never fails; if events pile up, the
     * older ones are dropped.
     */
    val navigationEvents = MutableSharedFlow<Any>(
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST,
    )

    val navigationFlow = navigationEvents

    /**
     * Sharing starts lazily, on the first collector. flatMapLatest cancels any load still running
     * when a new event arrives. After the fetch, each wishlistCount change yields new content with
     * the same product list, without fetching again.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    val uiState: StateFlow<LoadingState<*>> = navigationFlow
        .onStart { emit(Unit) }
        .flatMapLatest {
            flow {
                emit(InProgressState(null))
                val products = fetchTrendingProducts()
                emitAll(wishlistCount.map { count -> ContentState(SwipeToLikeUiState(count, products)) })
            }
        }
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.Lazily,
            initialValue = IdleLoadingState,
        )

    /**
     * Keeps only the RefactorProduct items from the response, in their original order; other item
     * types are dropped, so the result can be empty.
     */
    private suspend fun fetchTrendingProducts(): ArrayList<RefactorProduct> {
        val response = productManager.fetchHomeScreenProducts("desktop-homepage", 1)
        val trendingProducts = ArrayList<RefactorProduct>()
        response.items.forEach {
            if (it is RefactorProduct) {
                trendingProducts.add(it)
            }
        }
        return trendingProducts
    }
}
