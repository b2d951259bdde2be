/*
 * Sends product detail events to Google Analytics through the injected tracker, using the screen
 * name as the event category; product selection, tab selection, jumping to reviews and express
 * checkout produce hits, while the other callbacks do nothing. Express checkout goes through the
 * raw app tracker instead of the labeled-event helpers.
 */
package com.melnolor.products.productdetail.analytics

import com.google.android.gms.analytics.HitBuilders
import com.norvotec.analytics.google.GoogleAnalyticsManager
import com.norvotec.analytics.google.GoogleAnalyticsTracker
import com.norvotec.refactormodel.RefactorProduct

class GAProductDetailAnalytics(private val analyticsManager: GoogleAnalyticsTracker) : ProductDetailAnalytics {
    private val screenName: String = "Product Detail"

    override fun onProductLoaded(product: RefactorProduct) {
        // noop
    }

    override fun trackProductSelected(product: RefactorProduct, source: String?) {
        // The label joins SKU and title, so SKU "123" and title "Mug" give "123 - Mug"; a null
        // source becomes an empty action.
        val productInfo = StringBuilder()
        productInfo.append(product.prodSku)
        productInfo.append(" - ")
        productInfo.append(product.title)
        analyticsManager.trackLabeledEvent(screenName = screenName, action = source.orEmpty(), label = productInfo.toString())
    }

    override fun onAddToCartSource(source: ProductDetailAnalytics.AddToCartSource) {
    }

    override fun trackScreenViewed(source: String?) {
    }

    override fun onProductSeen(product: RefactorProduct) {
    }

    override fun trackTabSelected(tabName: String?) {
        analyticsManager.trackLabeledEvent(screenName = screenName, action = "Select tab", label = tabName)
    }

    override fun trackJumpToReviews() {
        analyticsManager.trackEvent(category = screenName, action = "Jump to reviews")
    }

    override fun trackExpressCheckout() {
        // Builds the hit by hand with the Measurement Protocol keys for category, action and
        // label, so this event is filed under "Checkout" rather than under the screen name.
        val tracker = analyticsManager.getTracker(GoogleAnalyticsManager.TrackerName.APP_TRACKER)
        tracker.send(
            HitBuilders.EventBuilder()
                .set("&ec", "Checkout")
                .set("&ea", "Express Checkout")
                .set("&el", "Product Detail")
                .build()
        )
    }
}
