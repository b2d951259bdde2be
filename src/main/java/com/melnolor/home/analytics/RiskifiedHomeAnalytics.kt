package com.melnolor.home.analytics

import androidx.compose.animation.core.b0_2
import com.norvotec.refactormodel.RefactorProduct
import com.norvotec.refactormodel.RestBanner
import com.norvotec.refactormodel.RestBrandListModel

/**
 * Only opening the menu is reported here, as "/menu" through e0. Every other hook does nothing.
 */
class RiskifiedHomeAnalytics(analytics: Any?) : b0_2(analytics), HomeAnalytics {

    override fun trackBannerList(listName: String, bannerData: List<Any>) {
    }

    override fun trackBannerClicked(banner: RestBanner, sectionTitle: String) {
    }

    override fun trackProductClicked(product: RefactorProduct, sectionTitle: String) {
    }

    override fun trackBrandViewed(brand: RestBrandListModel, sectionTitle: String) {
    }

    override fun trackMenuOpened() {
        e0("/menu")
    }
}
