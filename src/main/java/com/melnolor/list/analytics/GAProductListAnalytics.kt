package com.melnolor.list.analytics

import androidx.compose.ui.input.pointer.t_2

import com.melnolor.list.navigations.NavigationItem
import com.melnolor.list.taskBar.ProductListSortOrder
import com.norvotec.analytics.google.GoogleAnalyticsTracker
import com.norvotec.refactormodel.RefactorProduct
import com.norvotec.refactorresponse.FilterField
import com.norvotec.refactorresponse.RestProductListResponse

/**
 * Sends product list events to Google Analytics under one screen name. Callbacks with empty bodies
 * send nothing.
 */
internal class GAProductListAnalytics(
    private val analytics: GoogleAnalyticsTracker
) : ProductListAnalytics {
    /**
     * Every hit below is tagged with this name, so changing it moves all of them to a different
     * screen.
     */
    private val screenName: String = "Product List"

    override fun onScreenViewed() {
        analytics.trackScreenView(screenName)
    }

    override fun onPageLeft() {
    }

    override fun onRefresh() {
    }

    override fun onProductListLoaded(payload: RestProductListResponse) {
    }

    override fun onProductClick(
        response: RestProductListResponse?,
        product: RefactorProduct,
    ) {
        // A click sends two hits: a product event first, then a plain event labelled with the
        // product name.
        analytics.trackProductEvent(screenName, product, t_2("click"))
        analytics.trackEvent(screenName, "Product Clicked", product.name)
    }

    override fun onLoadMore() {
    }

    override fun onSortOrderChanged(sortOrder: ProductListSortOrder) {
        analytics.trackEvent(screenName, "Set sort order", sortOrder.apiName)
    }

    override fun onCategorySelected(field: FilterField, title: String, newValue: String) {
        analytics.trackEvent(screenName, "Filter category", newValue)
    }

    override fun onFilterChanged(field: FilterField, title: String, newValue: String?) {
        // The action text embeds the field's value, so each filter field reports as its own
        // action.
        analytics.trackEvent(screenName, "Filter ${field.value}", newValue)
    }

    override fun onFilterValuesChanged(field: FilterField, title: String, newValues: Collection<String>) {
    }

    override fun onFilterCleared(field: FilterField, title: String) {
        // Only clearing the category filter is reported. Clearing any other field sends nothing.
        if (field == FilterField.Known.Category) {
            analytics.trackAction(screenName, "Clear category filter")
        }
    }

    override fun onFilterReset() {
        analytics.trackAction(screenName, "Reset")
    }

    override fun onNavigationItemSelected(item: NavigationItem) {
    }

    override fun onBannersLoaded(
        list: RestProductListResponse,
        bannerData: List<Banner>,
    ) {
    }

    override fun onBannersShown(
        response: RestProductListResponse?,
        bannerData: List<Banner>,
        bannerType: String?,
        name: String?
    ) {
    }

    override fun onBannerClick(response: RestProductListResponse?, bannerData: List<Banner>) {
    }

    override fun onMembershipFilterChanged(enabled: Boolean) {
        // The enabled state is sent as the label "true" or "false".
        analytics.trackEvent(screenName, "Filter by Premium Membership", enabled.toString())
    }

}
