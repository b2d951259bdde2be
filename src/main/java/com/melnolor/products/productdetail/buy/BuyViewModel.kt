package com.melnolor.products.productdetail.buy

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.distinctUntilChanged
import com.melnolor.CartSource
import com.melnolor.analytics.AnalyticEventRepository
import com.melnolor.common.utils.PriceFormatter
import com.melnolor.loading.LoadingState
import com.melnolor.products.productdetail.analytics.ProductDetailAnalytics
import com.melnolor.products.productdetail.product.ProductDetailsData
import com.norvotec.managers.ProductSource
import com.norvotec.managers.UserSource
import customer.CustomerSource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class BuyViewModel(
    private val scope: CoroutineScope,
    private val productStream: StateFlow<LoadingState<ProductDetailsData>>,
    private val analytics: ProductDetailAnalytics,
    private val analyticsTracker: AnalyticEventRepository,
    private val cartManager: CartSource,
    private val userManager: UserSource,
    private val subscriptionManager: CustomerSource,
    private val productManager: ProductSource,
    private val priceFormatter: PriceFormatter
) {

    val buyViewStateLiveData: MutableLiveData<BuyViewState> = MutableLiveData()

    /**
     * Starts as EmptyBuyMessage, so viewState has a value before any other state is posted.
     */
    private val viewStateLiveData = MutableLiveData<BuyMessage>(EmptyBuyMessage.EMPTY)

    /**
     * Equal consecutive states are not re-emitted, which relies on the state classes overriding
     * equals.
     */
    val viewState: LiveData<BuyMessage> = viewStateLiveData.distinctUntilChanged()

    /**
     * A one-slot buffer with DROP_OLDEST means tryEmit never fails. With no collector, the event
     * is dropped.
     */
    private val subscribeEvents =
        MutableSharedFlow<BuyStateDisabled>(extraBufferCapacity = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)

    val buyViewStateEvents = MutableLiveData<BuyViewState>()


    init {
        scope.launch { loadInitialState() }
        scope.launch { listenForUpdates() }
    }

    fun addToCart() {
        // Does nothing until the product stream holds loaded data.
        val product = productStream.value.data?.product ?: return

        product.prepare()

        analytics.trackAddToCart(ProductDetailAnalytics.AddToCartSource.PDP)

        // Set before launching, so the UI shows Updating immediately.
        buyViewStateLiveData.value = BuyViewState.Updating

        scope.launch { onAddToCart(product) }
    }

    fun buyNow() {
        buyViewStateLiveData.value = BuyViewState.Updating

        scope.launch { onBuyNow() }
    }

    fun subscribe() {
        // Signed-out customers get a disabled event instead of a request, and the view state is
        // left unchanged.
        if (!subscriptionManager.isCustomerSignedIn) {
            subscribeEvents.tryEmit(BuyStateDisabled.instance)
            return
        }

        buyViewStateLiveData.value = BuyViewState.Updating

        scope.launch { onSubscribe() }
    }
}
