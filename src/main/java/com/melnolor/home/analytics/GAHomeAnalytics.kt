/*
 * Reports home-screen events to Google Analytics through the injected tracker. Product clicks,
 * brand clicks and the home screen view go straight to the tracker's trackEvent,
 * trackEventWithValue and trackScreen helpers. A banner click builds its own hit with a product
 * entry attached and sends it on the app tracker. The hooks left empty send nothing.
 */
package com.melnolor.home.analytics

import com.getbouncer.cardscan.base.k_2
import com.norvotec.analytics.google.GoogleAnalyticsManager.TrackerName
import com.norvotec.analytics.google.GoogleAnalyticsTracker
import com.norvotec.refactormodel.RefactorProduct
import com.norvotec.refactormodel.RestBanner
import com.norvotec.refactormodel.RestBrandListModel
import q4.d_2

class GAHomeAnalytics(val manager: GoogleAnalyticsTracker) : HomeAnalytics {

    /**
     * The event's label is the section title alone, so clicks on different brands in one section
     * look the same.
     */
    fun trackBrandClick(brand: RestBrandListModel, sectionTitle: String) {
        manager.trackEvent("HomePage", "click", sectionTitle)
    }

    override fun trackBannerList(listName: String, bannerData: List<Any>) {
        // Banner lists are not reported to Google Analytics.
    }

    // Brand views and menu opening are not reported to Google Analytics, and a banner click is
    // reported only through trackBannerClick, whose hit needs the position this hook is not given.
    override fun trackBrandViewed(brand: RestBrandListModel, sectionTitle: String) {}

    override fun trackMenuOpened() {}

    override fun trackBannerClicked(banner: RestBanner, sectionTitle: String) {}

    /**
     * Builds its hit by hand so a product entry can ride along; the hit carries the same
     * "HomePage", "click" and sectionTitle values that trackBrandClick sends.
     */
    fun trackBannerClick(position: Int, banner: RestBanner, sectionTitle: String) {
        val productData = r4.b_2()
        // A null banner name is sent as an empty string in both the id and nm entries. Position 3
        // is sent as "3".
        productData.a("id", banner.name ?: "")
        productData.a("cr", sectionTitle)
        productData.a("nm", (banner.name ?: ""))
        productData.a("ps", position.toString())
        val tracker = manager.getTracker(TrackerName.APP_TRACKER)
        val eventBuilder: k_2 = d_2()
        eventBuilder.m("&ea", "click")
        eventBuilder.m("&ec", "HomePage")
        eventBuilder.m("&el", sectionTitle)
        @Suppress("UNCHECKED_CAST")
        (eventBuilder.d as MutableList<Any?>).add(productData)
        tracker.a(eventBuilder.i())
    }

    override fun trackProductClicked(product: RefactorProduct, sectionTitle: String) {
        // A product with a null id is reported with the value 0.
        val definedId = product.id ?: 0
        manager.trackEventWithValue("HomePage", "click", sectionTitle, definedId)
    }

    override fun trackHomeScreenViewed() {
        manager.trackScreen("Home List")
    }
}
