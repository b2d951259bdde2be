package com.melnolor.products.productdetail.wishlist

import androidx.lifecycle.MutableLiveData
import com.melnolor.common.utils.CommonMarker
import com.melnolor.loading.LoadingState
import com.melnolor.products.productdetail.product.ProductDetailsData
import com.norvotec.managers.CustomerManagerImpl
import customer.CustomerSource
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import com.norvotec.refactormodel.RefactorProduct
import kotlinx.coroutines.CoroutineScope
import java.util.concurrent.CancellationException

/**
 * Keeps track of whether the product shown on the product detail page is in the
 * customer's wishlist, and adds it to or removes it from the wishlist on request.
 */
class ProductDetailWishlistViewModel(
    private val viewModelScope: CoroutineScope,
    private val productStream: StateFlow<LoadingState<ProductDetailsData>>,
    private val customerSource: CustomerSource,
    private val analyticsHelper: CommonMarker
) {
    /**
     * Starts false, so the product counts as not wishlisted until an update arrives.
     */
    private val isInWishlistMutable = MutableLiveData<Boolean>(false)
    val isInWishlist: MutableLiveData<Boolean> = isInWishlistMutable

    // One-off wishlist events for the UI
    val actionEvents = MutableSharedFlow<WishlistState>(
        replay = 0,
        // Only one event buffered at a time
        extraBufferCapacity = 1,
        // Drop oldest event if overflow occurs
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    /**
     * Listening starts at construction and runs until viewModelScope is closed.
     */
    init {
        viewModelScope.launch {
            listenForProductUpdates()
        }
    }

    /**
     * Adds the current product to the wishlist, or removes it when it is already there.
     */
    fun toggleWishlist() {
        // The sign-in check runs before the product lookup, so signed-out taps emit WishlistNone
        // even before loading finishes. tryEmit never fails with DROP_OLDEST, but with no
        // subscriber the event is lost because replay is 0.
        if ((customerSource as CustomerManagerImpl).isCustomerSignedIn().not()) {
            // Signed-out customers get an event instead of a wishlist change
            actionEvents.tryEmit(WishlistNone.instance)
            return
        }
        // The direction is fixed at tap time. A null value counts as not wishlisted.
        val isWishlistedNow = isInWishlistMutable.value == true
        // A tap before the product has loaded does nothing.
        val product = productStream.value.data?.product ?: return
        if (isWishlistedNow) {
            viewModelScope.launch {
                removeFromWishlist(product)
            }
        } else {
            viewModelScope.launch {
                addToWishlist(product)
            }
        }
    }

    /**
     * Each product that loads is looked up in a signed-in customer's wishlist. A failed lookup
     * leaves the flag as it was.
     */
    private suspend fun listenForProductUpdates() {
        productStream.collect(WishlistProductFilterCollector { product ->
            val productId = product.id
            if (productId != null && customerSource.isCustomerSignedIn()) {
                try {
                    isInWishlistMutable.postValue(customerSource.checkIfWishlisted(productId).success)
                } catch (e: Throwable) {
                    if (e is CancellationException) throw e
                }
            }
        })
    }

    private suspend fun addToWishlist(product: RefactorProduct) {
        try {
            customerSource.addToWishList(product)
            isInWishlistMutable.postValue(true)
        } catch (e: Throwable) {
            if (e is CancellationException) throw e
            actionEvents.tryEmit(ShowError(e.message ?: "Couldn't add this product to your wishlist"))
        }
    }

    private suspend fun removeFromWishlist(product: RefactorProduct) {
        try {
            customerSource.removeFromWishList(product)
            isInWishlistMutable.postValue(false)
        } catch (e: Throwable) {
            if (e is CancellationException) throw e
            actionEvents.tryEmit(ShowError(e.message ?: "Couldn't remove this product from your wishlist"))
        }
    }
}
