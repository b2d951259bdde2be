/*
 * A coroutine body for WishlistViewModel that adds each selected product id to the cart and
 * reports success or failure through uiEvents.
 */
package com.melnolor.products.wishlist

import com.norvotec.managers.CartManager
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import org.koin.java.KoinJavaComponent
import kotlin.coroutines.Continuation

/** Adds the selected wishlist products to the cart. */
class AddFromWishListCoroutine(val vm: WishlistViewModel, val completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // When the state holds no data, nothing is added and no event is sent.
        val data = vm.uiState.value.data as WishlistScreenContents? ?: return
        try {
            val cartManager = KoinJavaComponent.get<CartManager>(CartManager::class.java)
            // Products are added one at a time. If one fails, the earlier ones stay in the cart,
            // and only ShowError is emitted.
            data.selectedIdSet.forEach { cartManager.addProductToCart(it) }
            vm.uiEvents.tryEmit(WishlistEvent.AddedToCart)
        } catch (e: Throwable) {
            // Cancellation is rethrown so the coroutine stops instead of showing an error.
            if (e is CancellationException) throw e
            vm.uiEvents.tryEmit(WishlistEvent.ShowError(e.message ?: "Couldn't add this product to your cart"))
        }
    }
}
