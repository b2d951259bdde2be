/*
 * Holds two unrelated callbacks chosen by kind, and each case reads the four Any? fields as
 * different types. Kind 0 reads the argument as a LazyListScope and passes the collection point
 * list, the selected address and two callbacks to CollectionPointItem. Any other kind handles a
 * product list response: with no products it calls getTrendingProducts and routes the result to
 * ProductUpsellsCallback. With products, it drops those already in the cart, keeps at most five,
 * rebuilds the upsell view and shows it. Both cases return Unit, and a field of the wrong type
 * fails with ClassCastException at its cast.
 */
package com.melnolor.checkout.address

import android.os.Build
import androidx.compose.foundation.lazy.LazyListScope
import androidx.core.content.res.ResourcesCompat
import com.melnolor.R
import com.melnolor.auth.Function1Consumer as FunctionConsumer
import com.melnolor.common.StoreConfig
import com.melnolor.compose.composables.MultiCaseFunction
import com.melnolor.products.productdetail.ProductDetailBinding
import com.melnolor.products.productdetail.ProductDetailScrollTracker
import com.melnolor.products.productdetail.ProductUpsellsCallback
import com.melnolor.products.productdetail.UpsellRecommendationClickAction
import com.norvotec.managers.CartManagerImpl
import com.norvotec.model.address.CollectionPoint
import com.norvotec.refactormodel.RefactorProduct
import com.norvotec.refactormodel.RestCart
import com.norvotec.refactormodel.RestCustomerAddress
import com.norvotec.refactorresponse.RefactorProductListLikeResponse
import io.reactivex.internal.observers.ConsumerSingleObserver
import java.util.ArrayList
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class CheckoutContentLambda(
    val source: Any?,
    val item: Any?,
    val clickAction: Any?,
    val addressFormatter: Any?,
    val kind: Int,
) : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(argument: Any?): Any? = when (kind) {
        0 -> {
            val scope = argument as LazyListScope
            val collectionPoints = source as List<*>
            val onCollectionPointSelected = clickAction as (RestCustomerAddress) -> Unit
            val formattedAddress = addressFormatter as (RestCustomerAddress) -> String
            // item may be null; the nullable cast lets that through to CollectionPointItem.
            val selectedAddress = item as RestCustomerAddress?
            // The lambdas take the collection point rows as the list holds them (erased types).
            CollectionPointItem(
                collectionPoints as List<CollectionPoint>,
                selectedAddress,
                onCollectionPointSelected as (CollectionPoint) -> Unit,
                formattedAddress as (CollectionPoint) -> String,
            )(scope)
            Unit
        }
        else -> {
            val result = argument as RefactorProductListLikeResponse
            val tracker = source as ProductDetailScrollTracker
            val upsellsCallback = clickAction as ProductDetailBinding
            // Products are copied into a new ArrayList, so the later clear and addAll leave
            // result.products unchanged. A null list becomes empty and takes the fetch path.
            val arrayList = if (result.products == null) arrayListOf<RefactorProduct>() else ArrayList(result.products!!)
            // The empty check runs before cart filtering. A response whose products are all in the
            // cart still takes the else branch and shows an upsell view with an empty container.
            if (arrayList.isEmpty()) {
                // Reaching api needs the CartManagerImpl cast, so another cartManager type throws
                // here. The request runs on the io scheduler and is observed on the main thread,
                // where the callbacks can touch views.
                val upsellRequest = (tracker.cartManager as CartManagerImpl).api
                    .getTrendingProducts(20, true, StoreConfig.STORE_CODE)
                    .subscribeOn(Schedulers.io())
                val mainScheduler = AndroidSchedulers.mainThread()
                val request = upsellRequest.observeOn(mainScheduler)
                val product = item as RefactorProduct
                val onUpsellsLoaded = ProductUpsellsCallback(tracker, product, upsellsCallback, 1)
                val successConsumer = FunctionConsumer(onUpsellsLoaded, 12)
                val errorHandler = MultiCaseFunction(13)
                val errorConsumer = FunctionConsumer(errorHandler, 7)
                // ConsumerSingleObserver is a Disposable. Adding it to tracker.disposables lets
                // the pending request be disposed along with the tracker's other subscriptions.
                val observer = ConsumerSingleObserver<Any?>(successConsumer, errorConsumer)
                request.subscribe(observer)
                tracker.disposables.add(observer)
            } else {
                val cart = addressFormatter as RestCart
                // Drop products that are already in the cart and keep at most five.
                cart.items?.let {
                    // Removal works on a copy because arrayList is being iterated. Removing from
                    // it inside the loop would throw ConcurrentModificationException.
                    val list = ArrayList<RefactorProduct>(arrayList)
                    for (product in arrayList) {
                        for (cartItem in it) {
                            if (cartItem.productId == product.id) {
                                list.remove(product)
                            }
                        }
                    }
                    val newProducts = if (list.size > 5) {
                        list.subList(0, 5)
                    } else {
                        list
                    }
                    // newProducts is list or a view of it, never of arrayList, so clearing
                    // arrayList before addAll keeps the items.
                    arrayList.clear()
                    arrayList.addAll(newProducts)
                }
                val productDetailBinding = clickAction as ProductDetailBinding
                val productDetailsFragment = productDetailBinding.fragment
                val binding = productDetailBinding.binding
                val upsellView = binding.upsellsView
                // Earlier upsell views are removed first, so repeated calls do not stack items in
                // the container.
                upsellView.container.removeAllViews()
                upsellView.image.setImageDrawable(
                    ResourcesCompat.getDrawable(upsellView.getResources(), R.drawable.ic_alert_parks, null),
                )
                // From API 23, ResourcesCompat.getColor is used. Older versions fall back to
                // Resources.getColor.
                upsellView.title.setTextColor(
                    if (Build.VERSION.SDK_INT >= 23) ResourcesCompat.getColor(upsellView.getResources(), R.color.amber_orange, null) else upsellView.getResources().getColor(
                        R.color.amber_orange,
                    ),
                )
                upsellView.title.text = upsellView.getResources().getString(
                    R.string.message_product_detail_upsells_title_with_pickup_option,
                )
                upsellView.subtitle.text = upsellView.getResources().getString(
                    R.string.message_product_detail_upsells_warning_with_pickup_option,
                )
                // index is the zero-based position given to each click action: the first product
                // gets 0, the second 1.
                var index = 0
                for (product in arrayList) {
                    val index2 = index + 1
                    upsellView.container.addView(
                        upsellView.createComposeView(
                            product,
                            UpsellRecommendationClickAction(upsellView, product, index, 0),
                        ),
                    )
                    index = index2
                }
                // showUpsells runs after the container is filled, even if it ends up empty.
                productDetailsFragment.showUpsells(binding)
            }
            Unit
        }
    }
}
