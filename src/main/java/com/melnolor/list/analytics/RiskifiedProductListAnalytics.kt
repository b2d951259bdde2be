/*
 * Implements the product list analytics contract by forwarding only the screen view to the
 * injected Riskified instance; every other callback has an empty body and drops its arguments.
 * That instance is the only state, and no method reads list or filter data, so calls may come in
 * any order and repeat with no effect beyond repeated screen-view logs.
 */
package com.melnolor.list.analytics

import app.navigation.NavigationItem
import api.adapter.ValueHolder
import com.norvotec.analytics.Riskified

import com.melnolor.list.taskBar.ProductListSortOrder
import com.norvotec.refactormodel.RefactorProduct
import com.norvotec.refactorresponse.RestProductListResponse

class RiskifiedProductListAnalytics(private val riskified: Riskified) : ProductListAnalytics {
    override fun trackListBanners(list: RestProductListResponse, bannerData: List<Any>) {
    }

    override fun trackFilterChanged(field: ValueHolder, title: String, newValue: String) {
    }

    override fun trackSortOrder(sortOrder: ProductListSortOrder) {
    }

    override fun trackFilterValuesChanged(field: ValueHolder, title: String, newValues: Collection<Any>) {
    }

    override fun trackProductClick(response: RestProductListResponse?, product: RefactorProduct) {
    }

    override fun trackFilterRemoved(field: ValueHolder, title: String) {
    }

    override fun trackScreenView() {
        // A fixed path is logged rather than any query, so every product list screen is reported
        // the same way whatever its filters.
        riskified.logRequest("/products")
    }

    override fun trackListLoaded(payload: RestProductListResponse) {
    }

    override fun trackFilterSelected(field: ValueHolder, title: String) {
    }

    override fun trackBannerImpressions(response: RestProductListResponse?, bannerData: List<Any>) {
    }

    override fun trackItemClick(item: NavigationItem) {
    }

    override fun trackSearch(response: RestProductListResponse?, bannerData: List<Any>, keywords: String?, category: String?) {
    }
}
