/*
 * Forwards product-list user actions to a Google Analytics tracker, and every call it makes is
 * tagged with the same fixed screen name. Hooks that record anything send a screen view, a product
 * click, an event with an action and a label, or a plain action. Hooks with empty bodies record
 * nothing. The class keeps no state besides the tracker and the screen name, so its hooks can be
 * called in any order.
 */
package com.melnolor.list.analytics

import api.adapter.ValueHolder
import app.navigation.NavigationItem
import com.melnolor.list.taskBar.ProductListSortOrder
import com.norvotec.analytics.google.GoogleAnalyticsTracker
import com.norvotec.refactormodel.RefactorProduct
import com.norvotec.refactorresponse.FilterField
import com.norvotec.refactorresponse.RestProductListResponse

internal class GAProductListAnalytics(
    private val analytics: GoogleAnalyticsTracker
) : ProductListAnalytics {
    /**
     * Shared by every tracker call below, so all hits from this class group under one screen.
     */
    private val screenName: String = "Product List"

    override fun trackScreenView() {
        analytics.trackScreenView(screenName)
    }

    fun onPageLeft() {
    }

    fun onRefresh() {
    }

    override fun trackListLoaded(payload: RestProductListResponse) {
    }

    override fun trackProductClick(
        response: RestProductListResponse?,
        product: RefactorProduct,
    ) {
        // A product click sends two hits: a product-specific click record, then a generic event
        // labelled with the product title.
        analytics.trackProductClick(screenName, product)
        analytics.trackEvent(screenName, "Product Clicked", product.title)
    }

    fun onLoadMore() {
    }

    override fun trackSortOrder(sortOrder: ProductListSortOrder) {
        analytics.trackEvent(screenName, "Set sort order", sortOrder.apiName)
    }

    fun onCategorySelected(field: FilterField, title: String, newValue: String) {
        analytics.trackEvent(screenName, "Filter category", newValue)
    }

    override fun trackFilterChanged(field: ValueHolder, title: String, newValue: String) {
        // The action text is built from the field's raw value, so each filter field gets its own
        // event action.
        analytics.trackEvent(screenName, "Filter ${field.value}", newValue)
    }

    override fun trackFilterValuesChanged(field: ValueHolder, title: String, newValues: Collection<Any>) {
    }

    override fun trackFilterSelected(field: ValueHolder, title: String) {
        // Only a field whose value equals the known Category value is recorded; selecting any
        // other field sends nothing.
        if (field.value == FilterField.Known.Category.value) {
            analytics.trackAction(screenName, "Clear category filter")
        }
    }

    override fun trackFilterRemoved(field: ValueHolder, title: String) {
    }

    fun onFilterReset() {
        analytics.trackAction(screenName, "Reset")
    }

    override fun trackItemClick(item: NavigationItem) {
    }

    override fun trackListBanners(
        list: RestProductListResponse,
        bannerData: List<Any>,
    ) {
    }

    override fun trackSearch(
        response: RestProductListResponse?,
        bannerData: List<Any>,
        bannerType: String?,
        name: String?
    ) {
    }

    override fun trackBannerImpressions(response: RestProductListResponse?, bannerData: List<Any>) {
    }

    fun onMembershipFilterChanged(enabled: Boolean) {
        // The label is the boolean's string form, so it is either "true" or "false".
        analytics.trackEvent(screenName, "Filter by Premium Membership", enabled.toString())
    }

}
