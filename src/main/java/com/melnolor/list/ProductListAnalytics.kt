/*
 * Sends product list analytics to Google Analytics and to Melnolor analytics, all under the fixed
 * screen name "Product List". onSearchProductsLoaded stores the list id and name from the latest
 * search response. Product click events and banner events reuse those stored values, so they
 * should come after a response has loaded. A product click before that records an error, and
 * nothing is tracked for it.
 */
package com.melnolor.list

import com.melnolor.common.errors.Errors
import com.melnolor.list.taskBar.ProductListSortOrder
import com.norvotec.analytics.MelnolorAnalytics
import com.norvotec.analytics.firebase.FirebaseEvent
import com.norvotec.analytics.google.GoogleAnalyticsManager
import com.norvotec.managers.MelnolorAnalyticsManager
import com.norvotec.refactormodel.RefactorProduct
import com.norvotec.refactorresponse.FilterField
import com.norvotec.refactorresponse.RestProductListResponse

class ProductListAnalytics(
    private val googleAnalyticsManager: GoogleAnalyticsManager,
    private val melnolorAnalytics: MelnolorAnalytics
) {
    /**
     * Both are null until onSearchProductsLoaded runs, and after that they hold whatever the
     * latest response carried.
     */
    private var listId: String? = null
    private var listName: String? = null

    private val screenName: String
        get() = "Product List"

    fun viewScreen() {
        googleAnalyticsManager.trackScreen(screenName)
    }

    fun onSearchProductsLoaded(payload: RestProductListResponse) {
        listId = payload.analyticsListType
        listName = payload.analyticsListName
        // This call goes through the shared MelnolorAnalyticsManager, not the injected
        // melnolorAnalytics instance.
        MelnolorAnalyticsManager.melnolorAnalytics.logFirebaseEvent(FirebaseEvent.GetSearchProductsSuccess(payload))
    }

    fun trackReset() {
        googleAnalyticsManager.trackEvent(screenName, "Reset")
    }

    fun trackProductClicked(position: Int, product: RefactorProduct) {
        // Local copies let the null checks smart-cast the mutable fields.
        val listName = listName
        val listId = listId
        val productId = product.id
        // The click cookie needs all three values. If any is missing, the error is recorded and
        // none of the four click events is sent.
        if (listName == null || listId == null || productId == null) {
            Errors._recordError(
                IllegalStateException("Unexpected null value: $listName, $listId, $productId, $product")
            )
            return
        }

        googleAnalyticsManager.trackProductClick(screenName, product)
        googleAnalyticsManager.trackEvent(screenName, "Product Clicked", product.slug)
        melnolorAnalytics.logFirebaseEvent(FirebaseEvent.ListProductClicked(listId, listName, product, position))
        melnolorAnalytics.updateClickCookie(listId, listName, productId)
    }

    fun trackBannerViewed(bannerData: List<Pair<String, Any>>) {
        // Unlike product clicks, banner events are sent even when listId or listName is still
        // null.
        melnolorAnalytics.logFirebaseEvent(FirebaseEvent.PromotionViewed(listId, listName, bannerData))
    }

    fun trackBannerClicked(bannerData: List<Pair<String, Any>>) {
        melnolorAnalytics.logFirebaseEvent(FirebaseEvent.PromotionClicked(listId, listName, bannerData))
    }

    fun trackToggleFilter(field: FilterField, value: String) {
        googleAnalyticsManager.trackEvent(screenName, "Filter ${field.value}", value)
    }

    fun trackSetCategoryFilter(value: String) {
        googleAnalyticsManager.trackEvent(screenName, "Filter category", value)
    }

    fun trackClearCategoryFilter() {
        googleAnalyticsManager.trackEvent(screenName, "Clear category filter")
    }

    fun trackKfToggled(checked: Boolean) {
        googleAnalyticsManager.trackEvent(screenName, "Filter by Melnolor First", checked.toString())
    }

    fun trackSetSortOrder(sortOrder: ProductListSortOrder) {
        googleAnalyticsManager.trackEvent(screenName, "Set sort order", sortOrder.apiName)
    }
}
