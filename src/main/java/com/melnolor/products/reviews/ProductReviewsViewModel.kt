/*
 * Holds the paged review list for one product and restarts paging from the first page whenever the
 * sort order changes. In init, collectLatest cancels the previous order's collection and starts a
 * ReviewPageFlow with fresh paging state. Pages accumulate in a local list and are wrapped with
 * the reported count. ReviewResultCollector then writes them into reviewList and currentPage.
 * productReviewItems turns those values into list rows, and its callbacks write back into
 * sortOrder and reviewFilters.
 */
package com.melnolor.products.reviews

import androidx.lifecycle.viewModelScope
import com.melnolor.common.utils.CommonMarker
import com.melnolor.utils.PagedList
import com.norvotec.managers.ProductManager
import com.norvotec.refactorresponse.RefactorProductReviewsResponse
import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import com.melnolor.products.productdetail.reviews.toReviewViewState
import com.norvotec.refactormodel.RefactorReview
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref
import app.viewmodel.BaseViewModel

class ProductReviewsViewModel(
    val commonUtils: CommonMarker,
    productManager: ProductManager,
    val productIdOrSlug: String
) : BaseViewModel() {

    /**
     * Reorders the arguments to productManager's order, with limit first; scoreOrder is the sort
     * order's orderText.
     */
    val fetchFirstPage: suspend (String, Int, String?) -> RefactorProductReviewsResponse =
        { idOrSlug, limit, scoreOrder -> productManager.fetchFirstPageOfProductReviews(limit, idOrSlug, scoreOrder) }
    val fetchNextPage: suspend (String) -> RefactorProductReviewsResponse? =
        productManager::fetchNextPageOfProductReviews

    /**
     * Holds the cachedHash values of expanded reviews; the Read more callback only ever adds to
     * it.
     */
    val reviewFilters = MutableStateFlow<Set<Any>>(emptySet<Any>())
    val sortOrder = MutableStateFlow(ProductReviewSortOrder.RecentTopReviews)
    val currentPage = MutableStateFlow(0)
    val reviewList = MutableStateFlow(PagedList<Any>())
    val totalReviewCount = MutableStateFlow(0)

    init {
        viewModelScope.launch {
            // Paging starts over whenever the sort order changes.
            sortOrder.collectLatest { order ->
                val isLastPage = Ref.BooleanRef()
                // These refs and the loaded list are created anew for each order, so a new order
                // starts with no token, not last page, not fetching, and nothing loaded.
                val isFetching = Ref.BooleanRef()
                val nextPageToken = Ref.ObjectRef<String?>()
                val loaded = ArrayList<Any>()
                // totalReviewCount is the trigger: each value it emits asks for one more page, and
                // its initial 0 causes the first fetch.
                ReviewPageFlow(totalReviewCount, isLastPage, isFetching, nextPageToken, this@ProductReviewsViewModel, order)
                    .map { (results, count) ->
                        loaded.addAll(results as List<Any>)
                        // Emits a copy of everything loaded so far. After pages of 25 and 10
                        // reviews, the list holds 35 while the count is the response's own count.
                        Pair(PagedList<Any>(loaded.toList()), count)
                    }
                    .collect(ReviewResultCollector(this@ProductReviewsViewModel))
            }
        }
    }

    /** The list shows unless an error message is set; the error text shows while one is. */
    val reviewsVisible: LiveData<Boolean> = errorMessage.map { it == null }
    val errorVisible: LiveData<Boolean> = getErrorMessage()

    /**
     * The rows of the reviews list: the review count (currentPage holds the count of the last
     * page fetched), the sort order spinner, then the reviews loaded so far. reviewFilters holds
     * the reviews that were expanded ("Read more").
     */
    fun productReviewItems(
        count: Int,
        expanded: Set<Any>,
        order: ProductReviewSortOrder,
        reviews: PagedList<Any>,
    ): List<ProductReviewsItem> {
        // The spinner lists every entry's textId in declaration order, with the current order's
        // text selected.
        val sort = ProductReviewsItem.SortOrder(order.textId, ProductReviewSortOrder.entries.map { it.textId })
        // Maps the chosen text back to its entry; first throws NoSuchElementException if no entry
        // has that text.
        sort.onSortOrderChanged = { textId -> sortOrder.value = ProductReviewSortOrder.entries.first { it.textId == textId } }
        // Row order is fixed: the count at index 0, the spinner at 1, and the reviews from index
        // 2.
        return listOf(ProductReviewsItem.ReviewCount(count), sort) + reviews.map { review ->
            review as RefactorReview
            // Read more adds this review's cachedHash to reviewFilters; the review shows expanded
            // when its hash is in the expanded set passed in.
            ProductReviewsItem.Review(
                review.toReviewViewState({ reviewFilters.value = reviewFilters.value + review.cachedHash }, review.cachedHash in expanded)
            )
        }
    }
}
