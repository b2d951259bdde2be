package com.melnolor.home.analytics

import com.norvotec.analytics.Riskified
import com.norvotec.refactormodel.RefactorProduct
import com.norvotec.refactormodel.RestBanner
import com.norvotec.refactormodel.RestBrandListModel

/**
 * Only opening the menu is reported here, as "/menu" through logRequest. Every other hook does nothing.
 */
class RiskifiedHomeAnalytics(private val riskified: Riskified) : HomeAnalytics {

    override fun trackBannerList(listName: String, bannerData: List<Any>) {
    }

    override fun trackBannerClicked(banner: RestBanner, sectionTitle: String) {
    }

    override fun trackProductClicked(product: RefactorProduct, sectionTitle: String) {
    }

    override fun trackBrandViewed(brand: RestBrandListModel, sectionTitle: String) {
    }

    override fun trackMenuOpened() {
        riskified.logRequest("/menu")
    }
}
