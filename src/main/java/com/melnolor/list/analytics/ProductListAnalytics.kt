/*
 * Declares the events a product list screen reports for analytics: screen view, list loads, filter
 * selection, removal and value changes, banners, searches, item and product clicks, and sort
 * order. Implementations get the raw list response where there is one, and search, banner
 * impressions and product clicks also accept a null response.
 */
package com.melnolor.list.analytics

import app.navigation.NavigationItem
import api.adapter.ValueHolder
import com.melnolor.analytics.AnalyticsMarker
import com.melnolor.list.taskBar.ProductListSortOrder
import com.norvotec.refactormodel.RefactorProduct
import com.norvotec.refactorresponse.RestProductListResponse

interface ProductListAnalytics : AnalyticsMarker {
    fun trackScreenView()

    fun trackListLoaded(payload: RestProductListResponse)
    fun trackFilterSelected(field: ValueHolder, title: String)
    fun trackFilterRemoved(field: ValueHolder, title: String)

    fun trackFilterChanged(field: ValueHolder, title: String, newValue: String)
    /**
     * newValues is typed as Any, so an implementation must cope with whatever element types
     * callers pass.
     */
    fun trackFilterValuesChanged(field: ValueHolder, title: String, newValues: Collection<Any>)

    fun trackListBanners(list: RestProductListResponse, bannerData: List<Any>)
    fun trackSearch(response: RestProductListResponse?, bannerData: List<Any>, keywords: String?, category: String?)

    fun trackBannerImpressions(response: RestProductListResponse?, bannerData: List<Any>)
    fun trackItemClick(item: NavigationItem)
    fun trackProductClick(response: RestProductListResponse?, product: RefactorProduct)

    fun trackSortOrder(sortOrder: ProductListSortOrder)
}
