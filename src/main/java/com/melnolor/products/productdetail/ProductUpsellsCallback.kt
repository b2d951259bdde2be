/*
 * Handles the two results that drive the upsells area of the product page, chosen by the variant
 * given at construction. Given a cart, it requests upsells for the current product on an IO
 * thread, delivers the result on the main thread to a CheckoutContentLambda, and registers the
 * subscription in the presenter's disposables. Given a trending-products response, it removes the
 * current product and keeps at most five. It then fills the upsells view with their composables
 * under the trending title and asks the fragment to show it.
 */
package com.melnolor.products.productdetail

import android.os.Build
import androidx.core.content.res.ResourcesCompat
import com.melnolor.R
import com.melnolor.auth.Function1Consumer
import com.melnolor.checkout.address.CheckoutContentLambda
import com.melnolor.compose.composables.MultiCaseFunction
import com.norvotec.managers.CartManagerImpl
import com.norvotec.refactormodel.RefactorProduct
import com.norvotec.refactormodel.RestCart
import com.norvotec.refactorresponse.RefactorTrendingProductsResponse
import io.reactivex.internal.observers.ConsumerSingleObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class ProductUpsellsCallback(
    val presenter: ProductDetailScrollTracker,
    val product: RefactorProduct?,
    val upsellsCallback: ProductDetailBinding,
    val variant: Int
) : Function1<Any?, Unit> {

    override fun invoke(o: Any?) {
        when (variant) {
            0 -> {
                val cart = o as RestCart
                val product = product
                val productId = product?.id
                val request = (presenter.cartManager as CartManagerImpl).api
                    .getProductUpsells(productId, 10)
                    .subscribeOn(Schedulers.io())
                val scheduler = AndroidSchedulers.mainThread()
                val single = request.observeOn(scheduler)
                val onSuccess = Function1Consumer(CheckoutContentLambda(presenter, product, upsellsCallback, cart, 1), 10)
                val onError = Function1Consumer(MultiCaseFunction(15), 11)
                // Adding the observer to disposables lets it be disposed together with the
                // presenter's other subscriptions.
                val observer = ConsumerSingleObserver<Any>(onSuccess, onError)
                single.subscribe(observer)
                presenter.disposables.add(observer)
            }
            else -> {
                val trendingProducts = o as RefactorTrendingProductsResponse
                // A null list counts as empty; the copy is edited while the original is iterated,
                // so removal doesn't disturb the loop.
                val trendingProducts2 = trendingProducts.products?.let { ArrayList(it) } ?: ArrayList<RefactorProduct>()
                val trendingProductsCopy = ArrayList(trendingProducts2)
                for (trendingProduct in trendingProducts2) {
                    // Every entry with the current product's id is removed; with no product,
                    // entries whose id is null are removed instead.
                    if (product?.id == trendingProduct.id) {
                        trendingProductsCopy.remove(trendingProduct)
                    }
                }
                // For example, seven products with one matching the current one leave six, and the
                // first five are kept.
                val trendingProducts3 = if (trendingProductsCopy.size > 5) {
                    ArrayList(trendingProductsCopy.subList(0, 5))
                } else {
                    trendingProductsCopy
                }
                val fragment = upsellsCallback.fragment
                val binding1 = upsellsCallback.binding
                binding1.upsellsView.apply {
                    image.setImageDrawable(ResourcesCompat.getDrawable(resources, R.drawable.ic_people, null))
                    // API 23 and up reads the color through ResourcesCompat with no theme; older
                    // versions use Resources.getColor.
                    title.setTextColor(
                        if (Build.VERSION.SDK_INT >= 23) ResourcesCompat.getColor(resources, R.color.color_upsells_title, null)
                        else resources.getColor(R.color.color_upsells_title)
                    )
                    title.text = resources.getString(R.string.upsells_trending_title)
                    subtitle.text = resources.getString(R.string.upsells_trending_subtitle)
                    val upsells = trendingProducts3
                    for ((index, trendingProduct) in upsells.withIndex()) {
                        val composeView = createComposeView(
                            trendingProduct,
                            UpsellRecommendationClickAction(this, trendingProduct, index, 1)
                        )
                        container.addView(composeView)

                        // The loop stops at the first product equal to the list's last element.
                        if (trendingProduct == upsells[upsells.size - 1]) break
                    }
                }
                fragment.showUpsells(binding1)
            }
        }
    }
}
