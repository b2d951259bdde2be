/*
 * Loads upsell products for the product page and passes them to an UpsellsCallback. It fetches the
 * cart first, then the product's upsells, and drops any upsell already in the cart. When there are
 * no upsells, it loads trending products instead and drops the product being viewed. Each result
 * list is capped at five. Every subscription goes into one CompositeDisposable that dispose()
 * clears.
 */
package com.melnolor.products.productdetail

import com.norvotec.managers.CartManager
import com.norvotec.managers.ProductManager
import com.norvotec.refactormodel.RefactorProduct
import com.norvotec.refactormodel.RestCart
import io.reactivex.disposables.CompositeDisposable

class ProductUpsellsFetcher(private val cartManager: CartManager) {
    val productManager: ProductManager = ProductManager()

    /**
     * Holds the cart, upsell and trending subscriptions so dispose() can end them together.
     */
    val disposeBag: CompositeDisposable = CompositeDisposable()

    /**
     * Upsells are fetched only after the cart arrives, because filtering needs its items.
     */
    fun fetchUpsells(theProduct: RefactorProduct?, upsellsCallback: UpsellsCallback) {
        val cartSingle = cartManager.fetchCartRxJava()
        val cartDisposable = cartSingle.subscribe(
            { cart -> fetchUpsellsForProduct(theProduct, cart, upsellsCallback) },
            { }
        )
        disposeBag.add(cartDisposable)
    }

    private fun fetchUpsellsForProduct(product: RefactorProduct?, cart: RestCart?, callback: UpsellsCallback) {
        val upsellsSingle = productManager.fetchProductUpsells(product?.id)
        val upsellsDisposable = upsellsSingle.subscribe(
            { response ->
                val upsells = if (response.products == null) arrayListOf() else ArrayList(response.products!!)

                // Fall back to trending products when there are no upsells
                if (upsells.isEmpty()) {
                    // An empty upsell response sends the callback onDidFetchTrending instead of
                    // onDidFetchUpsells.
                    fetchTrendingProducts(product, callback)
                } else {
                    val filteredUpsells = filterUpsellsForCartItems(cart, upsells)
                    callback.onDidFetchUpsells( filteredUpsells)
                }
            },
            { }
        )
        disposeBag.add(upsellsDisposable)
    }

    fun fetchTrendingProducts(product: RefactorProduct?, upsellsCallback: UpsellsCallback) {
        val trendingSingle = productManager.fetchTrendingProducts()
        val trendingDisposable = trendingSingle.subscribe(
            { response ->
                val trending = if (response.products == null) arrayListOf() else ArrayList(response.products!!)
                val filteredTrending = filterTrendingForProduct(trending, product)
                upsellsCallback.onDidFetchTrending(filteredTrending)
            },
            { }
        )
        disposeBag.add(trendingDisposable)
    }

    private fun filterUpsellsForCartItems(cart: RestCart?, upsells: ArrayList<RefactorProduct>): ArrayList<RefactorProduct>{
        // When the cart has no item list, the upsells return as they are, without the five-item
        // cap below.
        cart!!.items ?: return upsells
        var newUpsells = ArrayList(upsells)
        upsells.forEach { upsell ->
            cart.items?.forEach { cartItem ->
                if (cartItem.productId == upsell.id) {
                    // Removes by equality from the copy, so iterating the original list stays
                    // valid.
                    newUpsells.remove(upsell)
                }
            }
        }
        // For example, 7 upsells with 1 already in the cart leaves 6, trimmed to the first 5.
        if (newUpsells.size > 5) {
            newUpsells = ArrayList(newUpsells.subList(0, 5))
        }
        return newUpsells
    }

    private fun filterTrendingForProduct(trending: ArrayList<RefactorProduct>, product: RefactorProduct?): ArrayList<RefactorProduct>  {
        var newTrending = ArrayList(trending)
        trending.forEach { trendingProduct ->
            if (product?.id == trendingProduct.id) {
                newTrending.remove(trendingProduct)
            }
        }
        if (newTrending.size > 5) {
            newTrending = ArrayList(newTrending.subList(0, 5))
        }
        return newTrending
    }

    fun dispose() {
        // clear() disposes every pending subscription but leaves the bag usable, so the fetcher
        // can be called again afterwards.
        disposeBag.clear()
    }
}
