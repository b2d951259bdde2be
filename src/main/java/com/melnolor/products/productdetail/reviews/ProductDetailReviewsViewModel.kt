/*
 * Fetches the first page of reviews for each product id the product stream yields and publishes
 * them as LiveData, with flags for whether any exist and whether more than five do. Reviews pass
 * through showReviews into ReviewViewState items. Each item's "Read more" callback records the
 * review's hash and signals productUpdates, whose collector rebuilds the same list with that
 * review expanded. productState separately mirrors the customer ratings.
 */
package com.melnolor.products.productdetail.reviews

import kotlinx.coroutines.CoroutineScope
import androidx.lifecycle.MutableLiveData
import com.melnolor.common.errors.ApiException
import com.melnolor.common.errors.ApiExceptionHandler
import com.melnolor.loading.LoadingState
import com.melnolor.products.productdetail.product.ProductDetailsData
import com.norvotec.managers.ProductManager
import com.norvotec.refactormodel.RefactorReview
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class ProductDetailReviewsViewModel(
    coroutineScope: CoroutineScope,
    private val productStream: StateFlow<LoadingState<ProductDetailsData>>,
    private val repository: ProductManager
) {
    private val _hasReviews = MutableLiveData(false)
    val hasReviews = _hasReviews
    private val _hasMoreReviews = MutableLiveData(false)
    val hasMoreReviews = _hasMoreReviews
    private val _reviews = MutableLiveData<List<ReviewViewState>>(emptyList())

    val reviews = _reviews

    /**
     * One-shot requests from the reviews section (EmptyReviews opens all reviews); one buffered
     * slot that drops the oldest, so tryEmit never fails.
     */
    val events = MutableSharedFlow<Any>(
        replay = 0,
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    /**
     * Eager sharing keeps this value current with no collectors; it reads null until the first
     * state arrives and whenever data or product is missing.
     */
    val productState = productStream.map {
        it.data?.product?.customerRatings
    }.stateIn(coroutineScope, SharingStarted.Eagerly, null)

    /**
     * The click callback cannot suspend, so it uses tryEmit, which always succeeds here; rapid
     * taps may merge into one rebuild that still sees every added hash.
     */
    private val productUpdates = MutableSharedFlow<Unit>(
        replay = 0,
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    /** The reviews opened with "Read more", by RefactorReview.cachedHash. */
    private val expandedReviews = mutableSetOf<Int>()

    init {
        listenForProductUpdates(coroutineScope)
    }

    private fun listenForProductUpdates(coroutineScope: CoroutineScope) {
        coroutineScope.launch {
            // Fetches run one after another in this collector; each new state with a non-null id
            // refetches, even for the same id.
            productStream.mapNotNull { it.data?.product?.id }.collect {
                fetchReviews(it)
            }
        }
        coroutineScope.launch {
            // "Read more" shows the same reviews again with the tapped one expanded.
            productUpdates.collect { showReviews(_reviews.value.orEmpty().map { it.review }) }
        }
    }

    private fun showReviews(reviews: List<RefactorReview>) {
        _reviews.value = reviews.map { review ->
            review.toReviewViewState({
                // The hash is added before signalling so the rebuild sees it; nothing here removes
                // hashes, so a refetch returning the same review keeps it expanded.
                expandedReviews += review.cachedHash
                productUpdates.tryEmit(Unit)
            }, review.cachedHash in expandedReviews)
        }
    }

    private suspend fun fetchReviews(productId: Int) {
        try {
            // Page size 5 is also the threshold below: a count of 12 sets hasMoreReviews true, and
            // a null count is treated as 0 and sets it false.
            val response = repository.fetchFirstPageOfProductReviews(5, productId.toString(), null)
            val reviews = response.results
            // When showReviews is off or results are null, an empty list replaces the earlier
            // reviews.
            showReviews(if (response.showReviews && reviews != null) reviews else emptyList())
            // showReviews true with an empty results list still leaves hasReviews false.
            _hasReviews.value = response.showReviews && reviews != null && reviews.isNotEmpty()
            _hasMoreReviews.value = (response.count ?: 0) > 5
        } catch (exception: ApiException) {
            ApiExceptionHandler.logError(exception, exception.message)
            _hasReviews.value = false
            _hasMoreReviews.value = false
        }
    }
}
