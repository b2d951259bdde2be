/*
 * CartManager holds the shopping cart as a StateFlow of load states and sends each cart-changing
 * API call through one private helper, updateCartAsync. That helper takes a mutex, marks the flow
 * InProgress with the last known data, runs the call, then fetches the cart and plans again and
 * publishes Content or Error. Suspending methods await that result and rethrow failures, while the
 * fire-and-forget methods start the same update and report only through the flow. A counter of
 * pending updates plus the flow state gives isIdle, and a separate badge flag is combined with the
 * item count to form the badge state.
 */
package com.norvotec.managers

import com.melnolor.common.errors.Errors
import com.melnolor.common.errors.ResultOrFailure
import com.melnolor.common.errors.getOrThrow
import com.melnolor.common.errors.toApiException
import com.melnolor.loading.LoadState
import com.norvotec.api.ApiService
import com.norvotec.model.MiniCart
import com.norvotec.refactormodel.RefactorCartItem
import com.norvotec.refactormodel.RefactorProduct
import com.norvotec.refactormodel.RestCart
import com.norvotec.refactormodel.RestShippingOption
import com.norvotec.refactormodel.RestV1CartOption
import com.norvotec.refactorrequest.RefactorAddCartItemRequest
import com.norvotec.refactorrequest.RefactorApplyDiscountRequest
import com.norvotec.refactorrequest.RefactorQuickBuyRequest
import com.norvotec.refactorrequest.RefactorUpdateExtendedWarrantyRequest
import com.norvotec.refactorrequest.RefactorUpdateQuantityForCartItemRequest
import com.norvotec.refactorrequest.RefactorUpdateCartPostcodeRequest
import com.norvotec.refactorrequest.RestAddCartWithIdRequest
import com.norvotec.refactorresponse.ExpressShippingResponse
import com.norvotec.refactorresponse.PremiumShippingResponse
import com.norvotec.refactorresponse.RefactorCartItemResponse
import com.norvotec.refactorresponse.RefactorCommonResponse
import com.norvotec.refactorresponse.RefactorInsuranceResponse
import com.norvotec.refactorresponse.RefactorShippingForPostcodeResponse
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.rx2.await
import kotlinx.coroutines.rx2.rxSingle

/**
 * Updates are started in the given scope, which defaults to GlobalScope, so an update keeps
 * running after the caller that started it is cancelled or gone.
 */
class CartManager(private val apiService: ApiService, private val scope: CoroutineScope = GlobalScope) {

    /**
     * Lets only one update run at a time, so one update's API call and cart fetch both finish
     * before the next update reads the cart state.
     */
    private val updateMutex = Mutex()

    /**
     * Counts updates that have been started but not yet finished, including those still waiting
     * for the mutex.
     */
    private val pendingUpdates = AtomicInteger(0)

    /**
     * Stays Idle until the first update runs.
     */
    private val mutableCartFlow: MutableStateFlow<LoadState<CartData>> =
        MutableStateFlow(LoadState.Idle)

    val cartFlow: StateFlow<LoadState<CartData>>
        get() = mutableCartFlow

    /**
     * Reads the data carried by the current state; during an update this is the data from before
     * that update, because InProgress is built with it.
     */
    val latestCartData: CartData?
        get() = mutableCartFlow.value.data

    private val mutableShowBadge: MutableStateFlow<Boolean> = MutableStateFlow(true)

    /**
     * Each read of this property builds a new combined flow shared in scope. For example, a cart
     * with 3 items and a hidden badge gives CartBadgeState(3, false), and no cart data gives a
     * count of 0.
     */
    val cartBadgeState: StateFlow<CartBadgeState>
        get() = mutableShowBadge.combine(cartFlow) { showBadge, state ->
            CartBadgeState(state.data?.cart?.items?.size ?: 0, showBadge)
        }
                .stateIn(scope, SharingStarted.WhileSubscribed(), CartBadgeState(0, true))

    val latestCart: RestCart?
        get() = latestCartData?.cart

    val cartPostcode: String?
        get() = latestCart?.postcode

    /**
     * An update counts as busy from the moment it is requested, not only while it holds the lock,
     * so this stays false even before the flow shows InProgress.
     */
    val isIdle: Boolean
        get() = pendingUpdates.get() == 0 && mutableCartFlow.value !is LoadState.InProgress

    fun reloadCart(forceReload: Boolean = false) {
        // A forced reload is queued behind any update already in progress and runs after it.
        if (mutableCartFlow.value is LoadState.InProgress && !forceReload) return

        // The block returns the data unchanged and makes no API change, so this update only
        // fetches the cart and plans again.
        updateCartAsync { cartData ->
            cartData
        }
    }

    // Runs the update, then reloads the cart and Melnolor First plans into the cart flow.
    private fun <T> updateCartAsync(block: suspend (CartData?) -> T): Deferred<ResultOrFailure<T, Throwable>> {
        // Counted before the coroutine starts and until it ends, so isIdle reads false while the
        // update waits for the lock or runs.
        pendingUpdates.incrementAndGet()

        return scope.async {
            try {
                updateMutex.withLock {
                    // The state is captured before it is set to InProgress, so the block receives
                    // the data from the previous update.
                    val state = mutableCartFlow.value
                    mutableCartFlow.value = LoadState.InProgress(latestCartData)

                    val result: ResultOrFailure<T, Throwable> = try {
                        ResultOrFailure.Success(block(state.data))
                    } catch (e: Throwable) {
                        ResultOrFailure.Failure(e)
                    }

                    // When the block fails, no new fetch happens: Error is published and the
                    // failure is returned to the caller.
                    if (!result.isSuccess()) {
                        mutableCartFlow.value = LoadState.Error(result.exceptionOrNull()!!, null)
                        return@async result
                    }

                    // If fetching the cart again fails, the flow shows Error, but the caller still
                    // gets the block's successful result.
                    return@async try {
                        val cart = apiService.cart()
                        val plans = apiService.melnolorFirstPlans().plans
                        mutableCartFlow.value = LoadState.Content(CartData(cart, plans))
                        result
                    } catch (e: Throwable) {
                        val exception = e.toApiException()
                        Errors.recordApiException(exception)
                        mutableCartFlow.value = LoadState.Error(exception, null)
                        result
                    }
                }
            } finally {
                // Runs in finally, so the count also drops when the update fails or is cancelled.
                pendingUpdates.decrementAndGet()
            }
        }
    }

    /**
     * The block passed here cannot fail, so getOrThrow does not throw. The method then reads the
     * flow and, if another update has set it back to InProgress, waits for that update to end; an
     * Error state is thrown as its exception.
     */
    suspend fun loadAndWaitForCart(): CartData {
        updateCartAsync { it }.await().getOrThrow()

        return mutableCartFlow
                .first { state ->
                    when (state) {
                        is LoadState.Content,
                        is LoadState.Error -> true
                        else -> false
                    }
                }
                .let { state ->
                    when (state) {
                        is LoadState.Content -> state.data
                        is LoadState.Error -> throw state.error
                        else -> throw AssertionError("Invalid state: $state")
                    }
                }
    }

    /**
     * Fetches the cart directly and never touches cartFlow.
     */
    fun fetchCartRxJava(): Single<RestCart> {
        return apiService.cartRxJava()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Reads the mini cart without taking the lock and without changing cartFlow.
     */
    suspend fun fetchMiniCart(): MiniCart {
        return apiService.miniCart()
    }

    /**
     * API errors are turned into API exceptions inside the block. The flow shows Error, and
     * getOrThrow then throws that exception to the caller.
     */
    suspend fun quickBuy(slug: String): RefactorProduct {
        return updateCartAsync {
            try {
                apiService.quickBuy(RefactorQuickBuyRequest(slug))
            } catch (e: Throwable) {
                throw e.toApiException()
            }
        }
            .await().getOrThrow()
    }

    /**
     * rxSingle runs the suspending quickBuy on Dispatchers.IO and delivers its result on the main
     * thread.
     */
    fun quickBuySingle(slug: String): Single<RefactorProduct> {
        return rxSingle(Dispatchers.IO) { quickBuy(slug) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    suspend fun addProductToCart(sku: String): RefactorProduct {
        return updateCartAsync {
            try {
                apiService.addCartItem(RefactorAddCartItemRequest(sku, false))
            } catch (e: Throwable) {
                throw e.toApiException()
            }
        }
            .await().getOrThrow()
    }

    /**
     * Adds the product by id and discards the response; failures still reach the caller through
     * getOrThrow.
     */
    suspend fun addProductToCart(id: Int) {
        updateCartAsync {
            try {
                apiService.addCartItem(RestAddCartWithIdRequest(id, false))
            } catch (e: Throwable) {
                throw e.toApiException()
            }
        }
            .await().getOrThrow()
    }

    /**
     * cartItem.sku must not be null, otherwise !! throws before any update starts.
     */
    suspend fun setQuantityForCartItem(cartItem: RefactorCartItem, quantity: Int): RefactorCartItemResponse {
        return setQuantityForCartItem(cartItem.sku!!, quantity)
    }

    suspend fun setQuantityForCartItem(sku: String, quantity: Int): RefactorCartItemResponse {
        return updateCartAsync {
            try {
                apiService.updateQuantityForCartItem(RefactorUpdateQuantityForCartItemRequest(sku, "$quantity"))
            } catch (e: Throwable) {
                throw e.toApiException()
            }
        }
            .await().getOrThrow()
    }

    /**
     * Fire-and-forget: the quantity is sent as text, so 3 becomes "3", and any failure shows only
     * as Error in cartFlow.
     */
    fun requestCartItemQuantity(sku: String, quantity: Int) {
        updateCartAsync {
            try {
                apiService.updateQuantityForCartItem(RefactorUpdateQuantityForCartItemRequest(sku, "$quantity"))
            } catch (e: Throwable) {
                throw e.toApiException()
            }
        }
    }

    /**
     * Here the !! on sku is inside the block, so a null sku is turned into an API exception, shown
     * as Error and rethrown.
     */
    suspend fun removeCartItem(cartItem: RefactorCartItem) {
        updateCartAsync {
            try {
                apiService.removeCartItem(sku = cartItem.sku!!).await()
            } catch (e: Throwable) {
                throw e.toApiException()
            }
        }
            .await().getOrThrow()
    }

    /**
     * Both null and "" remove the postcode and return a default-constructed response instead of
     * the server's.
     */
    suspend fun setPostcode(postcode: String?): RefactorShippingForPostcodeResponse {
        return if (!postcode.isNullOrEmpty()) {
            updateCartPostcode(postcode)
        } else {
            removePostcode()
            RefactorShippingForPostcodeResponse()
        }
    }

    /**
     * Changes only the badge flag; the item count still follows cartFlow.
     */
    fun hideCartBadge() {
        this.mutableShowBadge.value = false
    }

    fun showCartBadge() {
        this.mutableShowBadge.value = true
    }

    private suspend fun updateCartPostcode(postcode: String): RefactorShippingForPostcodeResponse {
        return updateCartAsync {
            try {
                apiService.updateCartPostcode(RefactorUpdateCartPostcodeRequest(postcode))
            } catch (e: Throwable) {
                throw e.toApiException()
            }
        }
            .await().getOrThrow()
    }

    /**
     * Sends the cart option built from join, then the cart is fetched again like every other
     * update.
     */
    suspend fun joinClub(join: Boolean) {
        updateCartAsync {
            try {
                apiService.selectCartOption(RestV1CartOption(join))
            } catch (e: Throwable) {
                throw e.toApiException()
            }
        }
            .await().getOrThrow()
    }

    fun requestJoinK1(join: Boolean) {
        // Failures from joinClub are caught inside this launched coroutine and are seen only as
        // an Error in cartFlow.
        this.scope.launch {
            runCatching { joinClub(join) }
        }
    }

    suspend fun selectShippingOption(option: RestShippingOption): RestCart {
        return updateCartAsync {
            try {
                apiService.selectShippingOption(option)
            } catch (e: Throwable) {
                throw e.toApiException()
            }
        }
            .await().getOrThrow()
    }

    /**
     * Needs cart data from the previous update with a shipping option whose option equals the
     * given value. If there is none, the exception is turned into an API exception and shows only
     * as Error in cartFlow.
     */
    fun requestShippingOption(option: String) {
        updateCartAsync { data ->
            try {
                apiService.selectShippingOption(data!!.cart.shippingOptions!!.first { x -> x.option == option })
            } catch (e: Throwable) {
                throw e.toApiException()
            }
        }
    }

    /**
     * Chooses the add or remove call from isOn, so the same method handles both directions.
     */
    suspend fun toggleExpressShipping(isOn: Boolean): ExpressShippingResponse {
        return updateCartAsync {
            try {
                if (isOn) apiService.addExpressShipping() else apiService.removeExpressShipping()
            } catch (e: Throwable) {
                throw e.toApiException()
            }
        }
            .await().getOrThrow()
    }

    suspend fun togglePremiumShipping(isOn: Boolean): PremiumShippingResponse {
        return updateCartAsync {
            try {
                if (isOn) apiService.addPremiumShipping() else apiService.removePremiumShipping()
            } catch (e: Throwable) {
                throw e.toApiException()
            }
        }
            .await().getOrThrow()
    }

    /**
     * Fire-and-forget version of togglePremiumShipping; its result is discarded.
     */
    fun requestPremiumShipping(isOn: Boolean) {
        this.updateCartAsync {
            try {
                if (isOn) apiService.addPremiumShipping() else apiService.removePremiumShipping()
            } catch (e: Throwable) {
                throw e.toApiException()
            }
        }
    }

    suspend fun toggleInsurance(isOn: Boolean): RefactorInsuranceResponse {
        return updateCartAsync {
            try {
                if (isOn) apiService.addCartInsurance() else apiService.removeCartInsurance()
            } catch (e: Throwable) {
                throw e.toApiException()
            }
        }
            .await().getOrThrow()
    }

    /**
     * Makes the same calls as toggleInsurance but returns nothing, so failures appear only in
     * cartFlow.
     */
    fun setFreightProtection(on: Boolean) {
        updateCartAsync {
            try {
                if (on) apiService.addCartInsurance() else apiService.removeCartInsurance()
            } catch (e: Throwable) {
                throw e.toApiException()
            }
        }
    }

    /**
     * Returns the server's common response for the chosen warranty id after the cart has been
     * fetched again.
     */
    suspend fun updatedExtendedWarranty(warrantyId: Int): RefactorCommonResponse {
        return updateCartAsync {
            try {
                apiService.updateExtendedWarranty(RefactorUpdateExtendedWarrantyRequest(warrantyId))
            } catch (e: Throwable) {
                throw e.toApiException()
            }
        }
            .await().getOrThrow()
    }

    fun requestUpdateExtendedWarranty(id: Int) {
        updateCartAsync {
            try {
                apiService.updateExtendedWarranty(RefactorUpdateExtendedWarrantyRequest(id))
            } catch (e: Throwable) {
                throw e.toApiException()
            }
        }
    }

    /**
     * Used by setPostcode when the postcode is empty; the response it returns is discarded there.
     */
    private suspend fun removePostcode(): RefactorCommonResponse {
        return updateCartAsync {
            try {
                apiService.removeCartPostcode()
            } catch (e: Throwable) {
                throw e.toApiException()
            }
        }
            .await().getOrThrow()
    }

    /**
     * The call's result is awaited inside the block but discarded, and any failure shows only as
     * Error in cartFlow.
     */
    fun requestApplyDiscountCode(code: String) {
        updateCartAsync {
            try {
                apiService.applyDiscount(RefactorApplyDiscountRequest(code)).await()
            } catch (e: Throwable) {
                throw e.toApiException()
            }
        }
    }
}
