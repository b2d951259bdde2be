/*
 * Sends home-screen analytics to two sinks: Google Analytics through GoogleAnalyticsManager and
 * Firebase events through MelnolorAnalytics. Firebase events share one fixed list id and take
 * their list name from the HomeItemType's analyticsListName. Google Analytics events use the
 * type's name instead. Banner and brand clicks are reported as promotion clicks built from each
 * item's position-based analytics data. Product clicks log a list-click event and also update the
 * click cookie.
 */
package com.melnolor.home

import com.norvotec.analytics.MelnolorAnalytics
import com.norvotec.analytics.firebase.FirebaseEvent
import com.norvotec.analytics.google.GoogleAnalyticsManager
import com.norvotec.refactormodel.RefactorProduct
import com.norvotec.refactormodel.RestBanner
import com.norvotec.refactormodel.RestBrandListModel

class HomeAnalytics(
  private val melnolorAnalytics: MelnolorAnalytics,
  private val googleAnalyticsManager: GoogleAnalyticsManager
) {

  /**
   * Used as the list id for every Firebase event and for the click cookie; the screen view is
   * tracked under a different name.
   */
  private val listId = "Homepage"

  companion object {

    const val TRENDING_LIST_NAME = "Homepage Trending"
    const val HERO_BANNERS_LIST_NAME = "Hero Banners"
    const val BROWSE_BY_LIST_NAME = "Browse by"
    const val CURRENT_DEALS_LIST_NAME = "Current Deals"
    const val FEATURED_BRANDS_LIST_NAME = "Featured Brands"
    const val HOME_RECENTLY_VIEWED_LIST_NAME = "Homepage Recently Viewed"
    const val HOME_WISHLIST_LIST_NAME = "Homepage Wishlist"
    const val HOME_RECOMMENDED_LIST_NAME = "Homepage Recommended"
    const val POPULAR_CATEGORIES_LIST_NAME = "Popular Categories"
  }

  fun trackScreen() {
    googleAnalyticsManager.trackScreen("Home List")
  }

  fun trackPromoViewed(listName: String, bannerData: List<Pair<String, Any>>) {
    melnolorAnalytics.logFirebaseEvent(FirebaseEvent.PromotionViewed(listId, listName, bannerData))
  }

  fun trackBannerClicked(banner: RestBanner, position: Int, type: HomeItemType) {
    trackPromoClicked(type.analyticsListName, banner.analyticsData(position))
    googleAnalyticsManager.trackBannerClick(banner, type.name, position)
  }

  fun trackProductClicked(product: RefactorProduct, position: Int, type: HomeItemType) {
    // A product with a null id is sent to Google Analytics as 0, while the Firebase event and the
    // cookie receive the product and its id as they are.
    googleAnalyticsManager.trackEvent("HomePage", "click", type.name, product.id ?: 0)
    melnolorAnalytics.logFirebaseEvent(
      FirebaseEvent.ListProductClicked(
        listId,
        type.analyticsListName,
        product,
        position
      )
    )
    melnolorAnalytics.updateClickCookie(listId, type.analyticsListName, product.id)
  }

  fun trackBrandClicked(brand: RestBrandListModel, position: Int, type: HomeItemType) {
    // Unlike banner and product clicks, this Google Analytics event carries no position or id.
    googleAnalyticsManager.trackEvent("HomePage", "click", type.name)
    trackPromoClicked(type.analyticsListName, brand.analyticsData(position))
  }

  private fun trackPromoClicked(listName: String, bannerData: List<Pair<String, Any>>) {
    melnolorAnalytics.logFirebaseEvent(FirebaseEvent.PromotionClicked(listId, listName, bannerData))
  }
}
