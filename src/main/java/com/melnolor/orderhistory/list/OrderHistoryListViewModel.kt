package com.melnolor.orderhistory.list

import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.firebase.b_2
import com.norvotec.managers.CartManager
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
    private val config: CustomerSource,
    private val sessionSource: CartManager,
    private val displayMode: OrderHistoryListState,
    private val isPaginated: Boolean,
    private val resourceProvider: CommonMarker,
    private val analytics: AnalyticEventRepository,
    private val orderRepository: OrderHistoryRepository,
    private val feedbackRepository: FeedbackRepository,
    private val ratingRepository: RemoteConfigRepository,
    private val sessionManager: ProductManager,
    private val apiService: EnvironmentProvider,
) : EventViewModel() {

    private val genericErrorMessage = b_2.M(2132017466, resourceProvider)

    private val mutableOrders = MutableStateFlow<List<RefactorOrderHistory>>(emptyList())

    // order code -> (product id -> rating) for ratings not yet submitted
    private val mutableUnsubmittedRatings = MutableStateFlow<Map<String, Map<String, Int>>>(emptyMap())
    private val mutableRequestStatuses = MutableStateFlow<Map<String, OrderHistoryFooterState>>(emptyMap())
    private val mutableExpandedStates = MutableStateFlow<Map<String, Boolean>>(emptyMap())

    /**
     * Requires sessionSource to be a CartManagerImpl; any other CartManager fails this cast when
     * the view model is constructed.
     */
    val orderHistoryState =
        (sessionSource as CartManagerImpl).cartState
            .map { it.items }
            .stateIn(
                scope = viewModelScope,
                started = SharingStarted.WhileSubscribed(),
                initialValue = emptyList(),
            )

    var customer: RefactorCustomer? = null

    private var isLoading = false
    private var hasNextPage = false
    private var nextPageUrl: String? = null

    /**
     * customer is read only when one of the four flows emits, so assigning it alone does not
     * rebuild the items. Eagerly keeps this state current even with no observer.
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

    val progressVisibility = MutableLiveData(View.GONE)

    val orderHighlighter = SingleLiveEvent<String>()
    val reviewDialogState: StateFlow<Int> = mutableOrders
        .map { if (it.isEmpty()) View.GONE else View.VISIBLE }
        .stateIn(
            viewModelScope,
            SharingStarted.Lazily,
            View.GONE,
        )

    /**
     * isLoading is sampled only when the order list emits; changing it alone produces no new
     * value.
     */
    val listState: StateFlow<Int> =
        mutableOrders.map { orders ->
            if (orders.isEmpty() && !isLoading) View.VISIBLE else View.GONE
        }.stateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(),
            initialValue = View.GONE,
        )

    init {
        observeState()
        viewModelScope.launch {
            refreshByDisplayMode()
        }
        // Collecting status update requests never completes, so it runs in its own coroutine to
        // avoid blocking the initial refresh.
        viewModelScope.launch {
            listenForOrderStatusUpdateRequests()
        }
    }

    private suspend fun refreshByDisplayMode() {
        when (displayMode) {
            is SingleOrder ->
                fetchSingleOrder(displayMode.orderCode, requestStatus = true, replaceOrders = true)
            OrderHistoryLoading.instance ->
                fetchOrdersByPage()
        }
    }

    private suspend fun processOrders(response: RefactorOrderHistoryResponse) {
        // When there is no next page, nextPageUrl keeps its previous value; hasNextPage is the
        // flag to check.
        if (response.hasNext()) {
            nextPageUrl = response.next
            hasNextPage = true
        } else {
            hasNextPage = false
        }
        // Pages are appended in arrival order; orders repeated across pages are not removed.
        mutableOrders.value = mutableOrders.value + response.orders
        // Only the first order in the whole list gets a status request, and it runs again on every
        // page. This suspends until the details call finishes, so loading is hidden only
        // afterwards.
        mutableOrders.value.firstOrNull()?.let { requestOrderStatus(it, highlight = null) }
        loading.value = false
        progressVisibility.value = View.GONE
    }

    suspend fun fetchOrdersByUrl(url: String) {
        isLoading = true
        try {
            val response = orderRepository.fetchOrderHistoryByUrl(url)
            processOrders(response)
        } catch (e: ApiException) {
            logError(e, e.message)
            showError(this, e.displayText(resourceProvider))
        } finally {
            // Reset even on cancellation or non-API failures, so a later load is not blocked.
            isLoading = false
        }
    }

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

    suspend fun fetchSingleOrder(
        orderNumber: String,
        requestStatus: Boolean,
        replaceOrders: Boolean,
    ) {
        // Unlike the list fetches, this path never sets isLoading.
        try {
            val order = orderRepository.fetchOrderHistoryItem(orderNumber)

            if (replaceOrders) {
                mutableOrders.value = listOf(order)
            } else {
                // Only the order with a matching code is replaced; if none matches, the list stays
                // unchanged.
                mutableOrders.value =
                    mutableOrders.value.map { if (it.orderCode == orderNumber) order else it }
            }

            if (requestStatus) requestOrderStatus(order, highlight = null)
            loading.value = false
        } catch (e: ApiException) {
            // A missing order shows a fixed message and is not logged.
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
        // The order is marked pending before the request, so the footer shows progress while
        // details load. A new map is assigned so the StateFlow emits.
        mutableRequestStatuses.value = mutableRequestStatuses.value.toMutableMap()
            .apply { this[order.orderCode] = OrderHistoryFooter.instance }

        val statusState: OrderHistoryFooterState = try {
            val sapOrder = orderRepository.fetchOrderDetails(order.orderCode)
            val orderItems = buildOrderItems(order, sapOrder)
            Loaded(sapOrder, orderItems)
        } catch (e: ApiException) {
            logError(e, e.message)
            Error(e)
        }
        mutableRequestStatuses.value = mutableRequestStatuses.value.toMutableMap()
            .apply { this[order.orderCode] = statusState }

        // The highlight fires only after the status is stored, then 50 ms later.
        if (highlight != null) {
            delay(OrderHighlightDelayMs)
            orderHighlighter.setValue(highlight.orderCode)
        }
    }

    private suspend fun listenForOrderStatusUpdateRequests() {
        orderRepository.orderStatusUpdateRequests.collect { orderCode ->
            fetchSingleOrder(orderCode, requestStatus = true, replaceOrders = false)
        }
    }

    fun buildOrderItems(
        order: RefactorOrderHistory,
        sapOrder: RefactorSapOrderDetail?,
    ): List<OrderLineItemViewState> {
        val sapItems = sapOrder?.orderLines ?: emptyList()

        // Each line item is paired with the first SAP line for which isItemCancellable is true, or
        // null when there is none or sapOrder is null.
        return order.lineItems.map { item ->
            OrderLineItemViewState(
                order = order,
                orderStatus = sapOrder,
                orderItem = item,
                sapItem = sapItems.firstOrNull { it.isItemCancellable(item) },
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
        val score = rating.toSubmissionRating()
        // Scores above 6 are submitted and tracked at once; lower scores are only kept locally.
        if (score > 6) {
            viewModelScope.launch {
                submitRating(storeProductId, order, productId, feedbackRepository, score)
            }
            analytics.track(GenericEvent("Order History - Rating clicked", mapOf("rating" to score)))
        } else {
            mutableUnsubmittedRatings.value = mutableUnsubmittedRatings.value.toMutableMap()
                .apply {
                    // Each order keeps one pending rating; a new low score replaces the whole
                    // entry for that order.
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
        val newExpanded = !oldState.isExpanded
        mutableExpandedStates.value = mutableExpandedStates.value.toMutableMap()
            .apply { this[oldState.order.orderCode] = newExpanded }

        // Collapsing never fetches or highlights.
        if (!newExpanded) return

        // Retries the fetch when the earlier result was an error or is still pending.
        if (oldState.sapStatus !is Loaded) {
            viewModelScope.launch {
                requestOrderStatus(oldState.order, highlight = oldState.order)
            }
        } else {
            // Already loaded, so the highlight is sent at once, without the delay.
            orderHighlighter.setValue(oldState.order.orderCode)
        }
    }

    suspend fun getReviewIdByProductId(
        orderCode: String,
        productId: String?,
    ): String? {
        // A null productId returns null without a network call.
        if (productId == null) return null
        val reviews = feedbackRepository.fetchOrderFeedback(orderCode)
        val index = reviews.items.indexOfFirst { it.storeProduct == productId }
        // indexOfFirst gives -1 when nothing matches, and getOrNull turns that into null.
        val item = reviews.items.getOrNull(index)
        return item?.let { item.id }
    }

    private companion object {
        const val OrderHighlightDelayMs = 50L
    }
}
