/*
 * Shows one customer's order history as a list. Depending on the display mode, it loads either one
 * order or the first page, then fetches status details per order. Four state flows (orders,
 * unsubmitted ratings, status requests and expanded flags) are the shared state, and uiState
 * rebuilds every item state whenever any of them changes. Paging is gated by isLoading,
 * hasNextPage and nextPageUrl, which processOrders updates. Orders sent on the repository's events
 * are reloaded in place. A rating is either sent at once or held locally, depending on its score.
 */
package com.melnolor.orderhistory.list

import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import com.melnolor.CartData
import com.melnolor.common.utils.ResourceStringProvider
import com.melnolor.CartManagerMarker
import com.melnolor.analytics.AnalyticEventRepository
import com.melnolor.analytics.event.GenericEvent
import com.melnolor.common.errors.ApiException
import com.melnolor.common.errors.ApiExceptionHandler.logError
import com.melnolor.common.utils.CommonMarker
import com.melnolor.common.utils.SingleLiveEvent
import com.melnolor.feedback.FeedbackRepository
import com.melnolor.orderhistory.OrderHistoryRepository
import com.melnolor.orderhistory.list.writereview.WriteReviewData
import com.norvotec.api.EnvironmentProvider
import com.norvotec.managers.CartManagerImpl
import com.norvotec.managers.ProductManager
import com.melnolor.R
import com.norvotec.refactormodel.FeedbackRatingItem
import com.norvotec.refactormodel.FeedbackRatingRequest
import com.norvotec.refactormodel.RefactorCustomer
import com.norvotec.refactormodel.RefactorOrderHistory
import com.norvotec.refactormodel.RefactorSapOrderDetail
import com.norvotec.refactorresponse.RefactorOrderHistoryResponse
import app.config.RemoteConfigRepository
import customer.CustomerSource
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import com.norvotec.refactormodel.toSubmissionRating
import app.viewmodel.EventViewModel

class OrderHistoryListViewModel(
    private val customerSource: CustomerSource,
    private val cartManager: CartManagerMarker,
    private val displayMode: OrderHistoryListState,
    internal val isPaginated: Boolean,
    private val resourceProvider: CommonMarker,
    private val analytics: AnalyticEventRepository,
    private val orderRepository: OrderHistoryRepository,
    private val feedbackRepository: FeedbackRepository,
    internal val remoteConfigRepository: RemoteConfigRepository,
    private val productManager: ProductManager,
    internal val environmentProvider: EnvironmentProvider,
) : EventViewModel() {

    /**
     * The cast fails at construction unless resourceProvider is a ResourceStringProvider; the
     * string is resolved once and reused by openExternalLink.
     */
    private val genericErrorMessage = (resourceProvider as ResourceStringProvider).getString(R.string.account_credit_apply_error)

    /**
     * Pages are appended to this list; only single-order mode replaces it wholesale.
     */
    private val mutableOrders = MutableStateFlow<List<RefactorOrderHistory>>(emptyList())

    // order code -> (product id -> rating) for ratings not yet submitted
    private val mutableUnsubmittedRatings = MutableStateFlow<Map<String, Map<String, Int>>>(emptyMap())
    /**
     * Keyed by order code: set to OrderHistoryFooter.instance while a detail request runs, then to
     * Loaded or Error.
     */
    private val mutableRequestStatuses = MutableStateFlow<Map<String, OrderHistoryFooterState>>(emptyMap())
    /**
     * An order with no entry counts as collapsed in toItemStates.
     */
    private val mutableExpandedStates = MutableStateFlow<Map<String, Boolean>>(emptyMap())

    /**
     * Requires cartManager to be a CartManagerImpl; any other cart manager fails this cast when
     * the view model is constructed. Holds the SKUs in the cart, as CartSkuFlowCollector maps them.
     */
    val orderHistoryState =
        (cartManager as CartManagerImpl).cartState
            .map { state -> (state.data as CartData?)?.cart?.items?.mapNotNull { it.sku } ?: emptyList() }
            .stateIn(
                scope = viewModelScope,
                started = SharingStarted.WhileSubscribed(),
                initialValue = emptyList(),
            )

    /**
     * Set by observeState and read inside uiState's combine, but it is not one of the combined
     * flows, so a change to it alone does not rebuild the list; it appears on the next emission of
     * the four flows.
     */
    var customer: RefactorCustomer? = null

    /**
     * Guards loadMoreOrders against overlapping page loads; both fetch methods reset it in
     * finally, so it clears even when a non-ApiException escapes.
     */
    private var isLoading = false
    private var hasNextPage = false
    /**
     * Kept from the last page that had a next link; once a page has none, hasNextPage is false and
     * this stale value is never used.
     */
    private var nextPageUrl: String? = null

    /**
     * Eagerly started, so the list is built from init onward even before any collector subscribes.
     */
    val uiState: StateFlow<List<OrderHistoryListItemViewState>> =
        combine(
            mutableOrders,
            mutableUnsubmittedRatings,
            mutableRequestStatuses,
            mutableExpandedStates,
        ) { orders, ratings, statuses, expanded ->
            orders.toItemStates(
                ratings = ratings,
                statuses = statuses,
                expanded = expanded,
                customer = customer,
            )
        }.stateIn(
            scope = viewModelScope,
            started = SharingStarted.Eagerly,
            initialValue = emptyList(),
        )

    /**
     * Drives the load-more spinner shown by loadMoreOrders.
     */
    val progressVisibility = MutableLiveData(View.GONE)

    /**
     * A single-shot event carrying the order code to highlight, fired after an expanded order's
     * status is available.
     */
    val orderHighlighter = SingleLiveEvent<String>()
    /**
     * Lazily started: it begins with the first subscriber and then keeps running for the view
     * model's lifetime.
     */
    val reviewDialogState: StateFlow<Int> = mutableOrders
        .map { if (it.isEmpty()) View.GONE else View.VISIBLE }
        .stateIn(
            viewModelScope,
            SharingStarted.Lazily,
            View.GONE,
        )

    /**
     * Recomputed when the order list emits or loading is set, so an empty first page (which
     * leaves the list unchanged) still shows the empty state once its load has ended.
     */
    val listState: StateFlow<Int> =
        combine(mutableOrders, loading.asFlow()) { orders, isLoadingNow ->
            if (orders.isEmpty() && !isLoadingNow) View.VISIBLE else View.GONE
        }.stateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(),
            initialValue = View.GONE,
        )

    /**
     * Customer collection starts first; the initial load and the event listener then run as
     * separate coroutines, and neither waits for the other.
     */
    init {
        observeState()
        viewModelScope.launch {
            refreshByDisplayMode()
        }
        viewModelScope.launch {
            listenForOrderStatusUpdateRequests()
        }
    }

    private suspend fun refreshByDisplayMode() {
        // Used as a statement, so a display mode matching neither branch loads nothing.
        when (displayMode) {
            is SingleOrder ->
                fetchSingleOrder(displayMode.orderCode, requestStatus = true, replaceOrders = true)
            OrderHistoryLoading.instance ->
                fetchOrdersByPage()
        }
    }

    /**
     * Appends the page. It then requests status for the first order of the whole list, not of the
     * new page, so after page 2 loads, the status of order index 0 is fetched again. That request
     * suspends until it finishes, so loading stays true until it does.
     */
    private suspend fun processOrders(response: RefactorOrderHistoryResponse) {
        if (response.hasNext()) {
            nextPageUrl = response.next
            hasNextPage = true
        } else {
            hasNextPage = false
        }
        mutableOrders.value = mutableOrders.value + response.orders
        mutableOrders.value.firstOrNull()?.let { requestOrderStatus(it, highlight = null) }
        loading.value = false
        progressVisibility.value = View.GONE
    }

    /**
     * Follows a next-page link taken from a previous response; ApiExceptions are logged and shown,
     * and the list is left as it was.
     */
    suspend fun fetchOrdersByUrl(url: String) {
        isLoading = true
        try {
            val response = orderRepository.fetchOrderHistoryByUrl(url)
            processOrders(response)
        } catch (e: ApiException) {
            logError(e, e.message)
            showError(this, e.displayText(resourceProvider))
        } finally {
            isLoading = false
        }
    }

    /**
     * Page 1 is the default used by the initial load.
     */
    suspend fun fetchOrdersByPage(page: Int = 1) {
        isLoading = true
        try {
            val response = orderRepository.fetchOrderHistoryByPage(page)
            processOrders(response)
        } catch (e: ApiException) {
            logError(e, e.message)
            showError(this, e.displayText(resourceProvider))
        } finally {
            isLoading = false
        }
    }

    /**
     * With replaceOrders false, only the order with the same code is swapped, so a code not in the
     * list leaves it unchanged. Neither isLoading nor progressVisibility is touched here.
     */
    suspend fun fetchSingleOrder(
        orderNumber: String,
        requestStatus: Boolean,
        replaceOrders: Boolean,
    ) {
        try {
            val order = orderRepository.fetchOrderHistoryItem(orderNumber)

            if (replaceOrders) {
                mutableOrders.value = listOf(order)
            } else {
                mutableOrders.value =
                    mutableOrders.value.map { if (it.orderCode == orderNumber) order else it }
            }

            if (requestStatus) requestOrderStatus(order, highlight = null)
            loading.value = false
        } catch (e: ApiException) {
            when (e) {
                is ApiException.PageNotFoundException -> showError(this, "Order not found")
                else -> {
                    logError(e, e.message)
                    showError(this, e.displayText(resourceProvider))
                }
            }
        }
    }

    private suspend fun requestOrderStatus(
        order: RefactorOrderHistory,
        highlight: RefactorOrderHistory?,
    ) {
        // The pending state is written before the fetch, so the UI shows it during the request; a
        // copy is assigned so the StateFlow sees a new map and emits.
        mutableRequestStatuses.value = mutableRequestStatuses.value.toMutableMap()
            .apply { this[order.orderCode] = OrderHistoryFooter.instance }

        // Only ApiException becomes Error; any other exception propagates and leaves the order
        // pending.
        val statusState: OrderHistoryFooterState = try {
            val sapOrder = orderRepository.fetchOrderDetails(order.orderCode)
            val orderItems = buildOrderItems(order, sapOrder)
            Loaded(sapOrder, orderItems)
        } catch (e: ApiException) {
            logError(e, e.message)
            Error(e)
        }
        // Copies the map again instead of reusing the earlier copy, so statuses written for other
        // orders during the fetch are kept.
        mutableRequestStatuses.value = mutableRequestStatuses.value.toMutableMap()
            .apply { this[order.orderCode] = statusState }

        if (highlight != null) {
            // Waits OrderHighlightDelayMs (50 ms) after the Loaded or Error state is written
            // before sending the highlight.
            delay(OrderHighlightDelayMs)
            orderHighlighter.setValue(highlight.orderCode)
        }
    }

    /**
     * The collect suspends for the life of viewModelScope. Events are handled one at a time, so a
     * slow reload delays the next one.
     */
    private suspend fun listenForOrderStatusUpdateRequests() {
        // OrderHistoryRepository.updateOrderStatus sends the changed order on its events.
        orderRepository.events.collect { order ->
            fetchSingleOrder((order as RefactorOrderHistory).orderCode, requestStatus = true, replaceOrders = false)
        }
    }

    /** Loads the next page, if there is one and no load is running, showing the load-more progress. */
    fun loadMoreOrders() {
        // Copied to a local so the null check holds and the launched load uses the link current at
        // the click.
        val url = nextPageUrl
        if (hasNextPage && !isLoading && url != null) {
            progressVisibility.value = View.VISIBLE
            viewModelScope.launch {
                fetchOrdersByUrl(url)
                // processOrders hides it on success; this also hides it after a failed load.
                progressVisibility.value = View.GONE
            }
        }
    }

    /** Reloads one order and its status in place, as an order status update request does. */
    fun refreshOrderStatus(order: RefactorOrderHistory) {
        viewModelScope.launch {
            fetchSingleOrder(order.orderCode, requestStatus = true, replaceOrders = false)
        }
    }

    /** Shown when no app can open a seller link. */
    fun openExternalLink() {
        showError(this, genericErrorMessage)
    }

    /** Rests the line's progress bar on its stage, after the current bind has returned. */
    internal suspend fun setInitialScene(stageViewId: Int, holder: OrderHistoryItemViewHolder) {
        // delay(1) suspends the coroutine so setTransition runs later rather than inside the
        // current call.
        delay(1)
        holder.binding.deliveryProgressBar.setTransition(stageViewId, stageViewId)
    }

    fun buildOrderItems(
        order: RefactorOrderHistory,
        sapOrder: RefactorSapOrderDetail?,
    ): List<OrderLineItemViewState> {
        // A null sapOrder yields no SAP lines, so every line item gets a null sapItem while still
        // being listed.
        val sapItems = sapOrder?.orderLines ?: emptyList()

        // Each line item is paired with the first SAP line that matches it (same SKU), or
        // null when there is none or sapOrder is null.
        return order.lineItems.map { item ->
            OrderLineItemViewState(
                order = order,
                orderStatus = sapOrder,
                orderItem = item,
                sapItem = sapItems.firstOrNull { it.matches(item) },
                resourceResolver = resourceProvider,
            )
        }
    }

    fun handleRatingSubmission(
        productId: String,
        storeProductId: String?,
        rating: Float,
        order: RefactorOrderHistory,
    ) {
        // Scores above 6 are sent at once; for example, 7 launches submitRating, while 5 is held
        // locally for the order.
        val score = rating.toSubmissionRating()
        if (score > 6) {
            viewModelScope.launch {
                submitRating(storeProductId, order, productId, feedbackRepository, score)
            }
            // Tracked only for scores that are sent; held scores are not tracked.
            analytics.track(GenericEvent("Order History - Rating clicked", mapOf("rating" to score)))
        } else {
            mutableUnsubmittedRatings.value = mutableUnsubmittedRatings.value.toMutableMap()
                .apply {
                    // This replaces the order's whole entry; rating product A with 5 and then
                    // product B with 4 leaves only B at 4.
                    this[order.orderCode] = mapOf(productId to score)
                }
        }
    }

    fun onWriteReviewClicked(event: WriteReviewData) {
        analytics.track(
            GenericEvent(
                "Order History - Write a review clicked",
                mapOf("rating" to event.rating.toSubmissionRating()),
            ),
        )
        // Navigation goes through the one-off event channel of EventViewModel, carrying the raw
        // rating rather than the converted score.
        sendEvent(
            GoToReview(
                event.productId,
                event.orderCode,
                event.productTitle,
                event.productImage,
                event.rating,
                event.purchaseDate,
            ),
        )
    }

    fun showDetailsClicked(oldState: OrderHistoryListItemViewState) {
        // The flag is toggled from the state the UI holds, so a stale state passed twice sets the
        // same value twice.
        val newExpanded = !oldState.isExpanded
        mutableExpandedStates.value = mutableExpandedStates.value.toMutableMap()
            .apply { this[oldState.order.orderCode] = newExpanded }

        // Collapsing only stores the flag; no request is made and no highlight is sent.
        if (!newExpanded) return

        // Pending or Error states trigger a new request that highlights the order when it ends; a
        // Loaded state highlights at once.
        if (oldState.sapStatus !is Loaded) {
            viewModelScope.launch {
                requestOrderStatus(oldState.order, highlight = oldState.order)
            }
        } else {
            orderHighlighter.setValue(oldState.order.orderCode)
        }
    }

    /**
     * Returns null without a network call when productId is null.
     */
    suspend fun getReviewIdByProductId(
        orderCode: String,
        productId: String?,
    ): String? {
        if (productId == null) return null
        val reviews = feedbackRepository.fetchOrderFeedback(orderCode)
        // A product with no review gives index -1, getOrNull returns null, and so the result is
        // null.
        val index = reviews.items.indexOfFirst { it.storeProduct == productId }
        val item = reviews.items.getOrNull(index)
        return item?.let { item.id }
    }

    /** Keeps [customer] current for the invoice and change-address actions. */
    private fun observeState() {
        // Runs for the lifetime of viewModelScope, overwriting customer with each value emitted.
        viewModelScope.launch {
            customerSource.customer.collect { customer = it }
        }
    }

    /**
     * One state per order: its status (pending until requested), its expansion and a rating item
     * per line item that can be rated, where an unsubmitted local rating overrides the stored one.
     */
    private fun List<RefactorOrderHistory>.toItemStates(
        ratings: Map<String, Map<String, Int>>,
        statuses: Map<String, OrderHistoryFooterState>,
        expanded: Map<String, Boolean>,
        customer: RefactorCustomer?,
    ): List<OrderHistoryListItemViewState> = map { order ->
        val unsubmitted = ratings[order.orderCode].orEmpty()
        // Orders never requested default to the pending footer state, the same state as a running
        // request.
        OrderHistoryListItemViewState(
            order = order,
            sapStatus = statuses[order.orderCode] ?: OrderHistoryFooter.instance,
            productFeedbackList = order.lineItems.filter { it.feedbackItemId != null }.map { item ->
                val isSubmitted = item.feedbackQuality != null && item.id !in unsubmitted
                ProductRatingItem(
                    productId = item.id,
                    productTitle = item.title,
                    productRating = unsubmitted[item.id] ?: item.feedbackQuality,
                    productImage = item.previewImage,
                    canSubmitReview = item.canSubmitReview,
                    ratingLabel = (resourceProvider as ResourceStringProvider).getString(
                        if (isSubmitted) R.string.rating_submitted_message else R.string.rating_question
                    ),
                    trackingStatus = item.trackingStatus,
                    feedbackItemId = item.feedbackItemId,
                )
            },
            isExpanded = expanded[order.orderCode] ?: false,
        )
    }

    /**
     * Sends the rating of one feedback item, drops the order's unsubmitted rating and reloads the
     * order so the stored rating shows. A missing feedback item id sends nothing.
     */
    private suspend fun submitRating(
        feedbackItemId: String?,
        order: RefactorOrderHistory,
        productId: String,
        repository: FeedbackRepository,
        score: Int,
    ) {
        // The early return also skips clearing the held rating and reloading the order.
        if (feedbackItemId == null) return
        try {
            repository.submitFeedbackRating(
                order.orderCode,
                FeedbackRatingRequest(listOf(FeedbackRatingItem(feedbackItemId, score, "order_history"))),
            )
            // Drops the order's whole held entry, but only if it contains this product; a held
            // rating for a different product of the same order is kept.
            mutableUnsubmittedRatings.value = mutableUnsubmittedRatings.value.toMutableMap()
                .apply { this[order.orderCode]?.let { if (productId in it) remove(order.orderCode) } }
            // Reloads only the order, without requestStatus, so its current status entry stays as
            // it is.
            fetchSingleOrder(order.orderCode, requestStatus = false, replaceOrders = false)
        } catch (e: ApiException) {
            logError(e, e.message)
            showError(this, e.displayText(resourceProvider))
        }
    }

    private companion object {
        /**
         * Gives the status state time to reach the UI before the highlight event is sent.
         */
        const val OrderHighlightDelayMs = 50L
    }
}
