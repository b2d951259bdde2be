package com.melnolor.home.analytics

import com.melnolor.analytics.AnalyticsMarker
import com.norvotec.refactormodel.RefactorProduct
import com.norvotec.refactormodel.RestBanner
import com.norvotec.refactormodel.RestBrandListModel

/**
 * Hooks the home screen calls for tracking. An implementation may leave any of them empty.
 */
interface HomeAnalytics : AnalyticsMarker {
    fun trackBannerList(listName: String, bannerData: List<Any>)
    fun trackBannerClicked(banner: RestBanner, sectionTitle: String)
    fun trackProductClicked(product: RefactorProduct, sectionTitle: String)
    fun trackBrandViewed(brand: RestBrandListModel, sectionTitle: String)
    fun trackMenuOpened()
    /** Called once per home view model, when it is created; empty unless overridden. */
    fun trackHomeScreenViewed() {}
}
