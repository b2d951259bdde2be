package com.melnolor.products.productdetail.reviews

import N0.a_2
import androidx.lifecycle.V_2
import com.melnolor.common.errors.ApiException
import com.melnolor.common.errors.ApiExceptionHandler
import com.melnolor.loading.LoadingState
import com.melnolor.products.productdetail.product.ProductDetailsData
import com.norvotec.managers.ProductManager
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import mappers.toReviewViewState

class ProductDetailReviewsViewModel(
    coroutineScope: a_2,
    private val productStream: StateFlow<LoadingState<ProductDetailsData>>,
    private val repository: ProductManager
) {
    private val _hasReviews = V_2(false)
    val hasReviews = _hasReviews
    private val _hasMoreReviews = V_2(false)
    val hasMoreReviews = _hasMoreReviews
    private val _reviews = V_2<List<ReviewViewState>>(emptyList())

    val reviews = _reviews

    val productState = productStream.map {
        it.data?.product?.customerRatings
    }.stateIn(coroutineScope, SharingStarted.Eagerly, null)

    /**
     * One buffered slot that drops the oldest, so tryEmit never suspends and only the latest
     * signal waits.
     */
    private val productUpdates = MutableSharedFlow<Unit>(
        replay = 0,
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    init {
        listenForProductUpdates(coroutineScope)
    }

    private fun listenForProductUpdates(coroutineScope: a_2) {
        coroutineScope.launch {
            // Fetches run one after another in this collector; each new state with a non-null id2
            // refetches, even for the same id.
            productStream.mapNotNull { it.data?.product?.id2 }.collect {
                fetchReviews(it)
            }
        }
    }

    private suspend fun fetchReviews(productId: Int) {
        try {
            val response = repository.fetchFirstPageOfProductReviews(5, productId.toString(), null)
            val reviews = response.results
            _reviews.k(
                if (response.showReviews && reviews != null) {
                    reviews.map { it.toReviewViewState({ productUpdates.tryEmit(Unit) }, false) }
                } else emptyList()
            )
            _hasReviews.k(response.showReviews && reviews != null && reviews.isNotEmpty())
            // 5 is the page size: count 7 gives true, count 5 or null gives false.
            _hasMoreReviews.k((response.count ?: 0) > 5)
        } catch (exception: ApiException) {
            ApiExceptionHandler.logError(exception, exception.message)
            _hasReviews.k(false)
            _hasMoreReviews.k(false)
        }
    }
}
