/*
 * Drives the product page buy controls from a shared product stream. At creation it posts
 * LoadingProduct, then mirrors each product state through buyViewStateOf. The addToCart, buyNow
 * and subscribe actions set Updating right away and launch their work in the given scope inside
 * request, which turns a failure into the Error state plus a ShowErrorState event. Results travel
 * two ways: buyViewStateLiveData carries the button state and the events flow carries one-shot
 * messages.
 */
package com.melnolor.products.productdetail.buy

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.distinctUntilChanged
import com.norvotec.managers.CartManager
import com.melnolor.analytics.AnalyticEventRepository
import app.format.PriceFormatter
import com.melnolor.loading.ErrorState
import com.melnolor.loading.InProgressState
import com.melnolor.loading.LoadingState
import com.melnolor.products.productdetail.analytics.ProductDetailAnalytics
import com.melnolor.products.productdetail.product.ProductDetailsData
import com.norvotec.managers.ProductManager
import com.norvotec.refactormodel.RefactorProduct
import java.util.concurrent.CancellationException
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
    private val cartManager: CartManager,
    private val userManager: CustomerSource,
    private val subscriptionManager: CustomerSource,
    private val productManager: ProductManager,
    private val priceFormatter: PriceFormatter
) {

    val buyViewStateLiveData: MutableLiveData<BuyViewState> = MutableLiveData()

    internal val viewStateLiveData = MutableLiveData<BuyMessage>(EmptyBuyMessage.EMPTY)

    /**
     * Observers get a new BuyMessage only when it is unequal to the last one, so the equals of the
     * price state classes decides what is delivered again.
     */
    val viewState: LiveData<BuyMessage> = viewStateLiveData.distinctUntilChanged()

    /**
     * With no replay and one slot that drops the oldest, tryEmit never suspends or fails, and an
     * event sent while nothing collects is lost.
     */
    val subscribeEvents =
        MutableSharedFlow<BuyStateDisabled>(extraBufferCapacity = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)

    val buyViewStateEvents = MutableLiveData<BuyViewState>()


    init {
        // The two coroutines run in no fixed order, and postValue keeps only the latest pending
        // value, so LoadingProduct may never be seen.
        scope.launch { loadInitialState() }
        scope.launch { listenForUpdates() }
    }

    fun addToCart() {
        // Without a loaded product nothing happens, not even analytics.
        val product = productStream.value.data?.product ?: return

        analytics.trackAddToCart(ProductDetailAnalytics.AddToCartSource.PDP)

        // Assigning value directly needs the main thread.
        buyViewStateLiveData.value = BuyViewState.Updating

        scope.launch { onAddToCart(product) }
    }

    fun buyNow() {
        productStream.value.data?.product ?: return

        buyViewStateLiveData.value = BuyViewState.Updating

        scope.launch { onBuyNow() }
    }

    fun subscribe() {
        // A signed-out customer gets a BuyStateDisabled event, and the button state is left as it
        // was.
        if (!subscriptionManager.isCustomerSignedIn()) {
            subscribeEvents.tryEmit(BuyStateDisabled.instance)
            return
        }

        buyViewStateLiveData.value = BuyViewState.Updating

        scope.launch { onSubscribe() }
    }

    /**
     * Buy outcomes (BuyState) and button states sent from the buy box; same delivery rules as
     * subscribeEvents.
     */
    val events = MutableSharedFlow<Any>(extraBufferCapacity = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)

    private suspend fun loadInitialState() {
        buyViewStateLiveData.postValue(BuyViewState.LoadingProduct)
    }

    /** Follows the product: loading, failed, in stock or sold out. */
    private suspend fun listenForUpdates() {
        // A new collector receives the StateFlow's current value first, so the state matches the
        // product at once.
        productStream.collect { state ->
            buyViewStateLiveData.postValue(buyViewStateOf(state))
        }
    }

    /** Runs a buy request; a failure shows its message and leaves the Error state. */
    private suspend fun request(block: suspend () -> Unit) {
        try {
            block()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            buyViewStateLiveData.postValue(BuyViewState.Error)
            events.tryEmit(ShowErrorState(e.message.orEmpty()))
        }
    }

    /** Adds by SKU, or by id when the product has no SKU. */
    private suspend fun addToCart(product: RefactorProduct) {
        val sku = product.prodSku
        // When both SKU and id are null, no cart call is made.
        if (sku != null) cartManager.addProductToCart(sku) else product.id?.let { cartManager.addProductToCart(it) }
    }

    private suspend fun onAddToCart(product: RefactorProduct) = request {
        addToCart(product)
        buyViewStateLiveData.postValue(BuyViewState.AddedToCartState)
        events.tryEmit(BuyStateLoading.instance)
    }

    private suspend fun onBuyNow() = request {
        // If the product is gone by now, the block returns without posting, and the state stays
        // Updating.
        val product = productStream.value.data?.product ?: return@request
        addToCart(product)
        buyViewStateLiveData.postValue(BuyViewState.AddedToCartState)
        events.tryEmit(BuyStateSuccess.instance)
    }

    private suspend fun onSubscribe() = request {
        productManager.subscribeToProductEvents(productStream.value.data?.product)
        buyViewStateLiveData.postValue(BuyViewState.SubscribeSuccess)
        events.tryEmit(BuyStateUnavailable.instance)
    }
}

/** The buy view state for a product state: loading, failed, in stock or sold out. */
internal fun buyViewStateOf(state: LoadingState<ProductDetailsData>): BuyViewState {
    val product = state.data?.product
    return when {
        // Checks run in order: an ErrorState gives Error even with a product, an InProgressState
        // still carrying a product gives LoadingProduct, and a loaded product with inStock false
        // gives SoldOut.
        state is ErrorState<*> -> BuyViewState.Error
        product == null || state is InProgressState<*> -> BuyViewState.LoadingProduct
        product.inStock -> BuyViewState.InStock
        else -> BuyViewState.SoldOut
    }
}
