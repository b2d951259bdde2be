package com.norvotec.managers

import app.result.Outcome
import com.melnolor.CartData
import com.melnolor.CartManagerMarker
import com.melnolor.analytics.AnalyticEventRepository
import com.melnolor.loading.IdleLoadingState
import com.melnolor.loading.LoadingState
import com.norvotec.api.MelnolorApi
import com.norvotec.refactormodel.RefactorCartItem
import com.norvotec.refactormodel.RefactorProduct
import com.norvotec.refactormodel.RestCart
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * The cart held in [cartState] over MelnolorApi. Every change runs through [UpdateCartAsyncBlock]:
 * the update block, then a reload of the cart and the Melnolor First plans.
 */
class CartManagerImpl(
    melnolorApi: MelnolorApi,
    analyticEventRepository: AnalyticEventRepository,
) : CartManagerMarker {

    val api: MelnolorApi = melnolorApi
    val analytics: AnalyticEventRepository = analyticEventRepository

    /** Idle until the first load; then in progress, content or error. Holds CartData. */
    val cartState = MutableStateFlow<LoadingState<*>>(IdleLoadingState)

    /** The last loaded cart, also kept while an update is in progress. */
    val latestCart: RestCart?
        get() = (cartState.value.data as CartData?)?.cart

    fun getCart(): RestCart? = latestCart

    /** Updates run one at a time, each after the previous one's reload. */
    private val updateMutex = Mutex()

    /** Runs [update] and the reload in the background; the outcome is not reported. */
    private fun updateCartAsync(update: suspend (CartData?) -> Any?): Job =
        GlobalScope.launch { updateMutex.withLock { UpdateCartAsyncBlock(this@CartManagerImpl, update).invoke(this) } }

    /** Runs [update] and the reload, returning the update's outcome. */
    private suspend fun updateCart(update: suspend (CartData?) -> Any?): Outcome<Any?> =
        coroutineScope { updateMutex.withLock { UpdateCartAsyncBlock(this@CartManagerImpl, update).invoke(this) } }

    fun reloadCart() = updateCartAsync(ReloadCartBlock())

    /** Reloads the cart and returns once the load has finished, loaded or failed. */
    suspend fun loadAndWaitForCart(): LoadingState<*> {
        updateCart(LoadAndWaitForCartBlock())
        return cartState.first { LoadAndWaitForCartStateBlock().invoke(it) }
    }

    suspend fun addProductToCart(product: RefactorProduct, isBuyItAgain: Boolean = false): Outcome<Any?> =
        updateCart(AddProductToCartBlock(product, this, isBuyItAgain))

    suspend fun quickBuy(slug: String): Outcome<Any?> = updateCart(QuickBuyBlock(this, slug))

    fun requestCartItemQuantity(cartItem: RefactorCartItem, quantity: Int) =
        updateCartAsync(RequestCartItemQuantityBlock(cartItem, quantity, this))

    fun requestJoinK1(join: Boolean) = updateCartAsync(RequestJoinK1Block(this, join))

    fun updateShippingOption(option: String) = updateCartAsync(RequestShippingOptionBlock(this, option))

    fun requestPremiumShipping(isOn: Boolean) = updateCartAsync(RequestPremiumShippingBlock(isOn, this))

    fun requestFreightProtection(on: Boolean) = updateCartAsync(SetFreightProtectionBlock(on, this))

    fun requestUpdateExtendedWarranty(id: Int) = updateCartAsync(RequestUpdateExtendedWarrantyBlock(id, this))

    fun applyDiscountCode(code: String) = updateCartAsync(RequestApplyDiscountCodeBlock(this, code))

    fun updateCartPostcode(postcode: String) = updateCartAsync(UpdateCartPostcodeBlock(this, postcode))

    fun removePostcode() = updateCartAsync(RemovePostcodeBlock(this))
}
