/*
 * Registers product views with the product manager and reports failures to Crashlytics;
 * trackScreenViewed is the only callback with any effect. Its source string must hold the numeric
 * product id, and a null or non-numeric source sends nothing. The call runs in a fire-and-forget
 * coroutine, so the caller never waits and never sees errors.
 */
package com.melnolor.products.productdetail.analytics

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.norvotec.managers.ProductManager
import com.norvotec.refactormodel.RefactorProduct
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import java.util.concurrent.CancellationException

class K3ProductDetailsAnalytics(val productManager: ProductManager) : ProductDetailAnalytics {
    /**
     * Jobs launched on GlobalScope are not tied to any screen and keep running after the caller
     * goes away.
     */
    val scope: CoroutineScope = GlobalScope

    override fun onProductLoaded(product: RefactorProduct) {
        // noop
    }

    override fun trackProductSelected(product: RefactorProduct, source: String?) {
    }

    override fun onAddToCartSource(source: ProductDetailAnalytics.AddToCartSource) {
    }

    override fun trackScreenViewed(source: String?) {
        // Track that the product has been viewed
        source?.toIntOrNull()?.let { productId ->
            scope.launch {
                // runCatching catches every Throwable, including cancellation, which is why that
                // case is checked and rethrown below.
                val exception = runCatching {
                    // No referral is known here, so influencer and source are sent empty.
                    productManager.registerProductAsViewed(productId, "", "")
                }.exceptionOrNull()

                // Cancellation must propagate instead of being reported
                if (exception is CancellationException) {
                    throw exception
                }

                exception?.let {
                    // Other errors are logged as non-fatal, and the coroutine then completes
                    // normally instead of crashing the app.
                    FirebaseCrashlytics.getInstance().recordException(it)
                }
            }
        }
    }

    override fun onProductSeen(product: RefactorProduct) {
    }

    override fun trackTabSelected(tabName: String?) {
    }

    override fun trackJumpToReviews() {
    }

    override fun trackExpressCheckout() {
    }
}
