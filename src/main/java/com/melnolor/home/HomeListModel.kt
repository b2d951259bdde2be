/*
 * Holds the home screen's section lists, each empty by default. It also maps the numeric section
 * view-type codes to their order on the screen.
 */
package com.melnolor.home

import android.util.SparseIntArray
import com.norvotec.refactormodel.RefactorProduct
import com.norvotec.refactormodel.RestBanner
import com.norvotec.refactormodel.RestBrandListModel
import com.norvotec.refactormodel.RestMenuItem

class HomeListModel(
    var banners: List<RestBanner> = listOf<RestBanner>(),
    var browse: List<RestMenuItem> = listOf<RestMenuItem>(),
    var deals: List<RestBanner> = listOf<RestBanner>(),
    var categories: List<RestBanner> = listOf<RestBanner>(),
    var brands: List<RestBrandListModel> = listOf<RestBrandListModel>(),
    var recent: List<RefactorProduct> = listOf<RefactorProduct>(),
    var wishlist: List<RefactorProduct> = listOf<RefactorProduct>(),
    var recommended: List<RefactorProduct> = listOf<RefactorProduct>(),
    var trending: List<RefactorProduct> = listOf<RefactorProduct>()
) {

    companion object {
        /**
         * View-type codes are spaced by 100, so each section has a distinct value.
         */
        const val BANNER = 100
        const val BROWSE = 200
        const val DEALS = 300
        const val CATEGORIES = 400
        const val BRANDS = 500
        const val RECENT = 600
        const val WISHLIST = 700
        const val RECOMMENDED = 800
        const val TRENDING_TITLE = 900
        const val TRENDING_ITEM = 1000

        /**
         * This is the section order that positionOf uses. TRENDING_ITEM is not listed, so looking
         * it up gives -1.
         */
        val viewTypes: List<Int> = listOf(BANNER, BROWSE, DEALS, CATEGORIES, BRANDS, RECENT, WISHLIST, RECOMMENDED, TRENDING_TITLE)
    }

    /**
     * Marked transient, so JVM serialization of the model skips this field.
     */
    @Transient
    val positionList = SparseIntArray()

    /**
     * Returns the code's index in viewTypes. For example, DEALS gives 2 and any unlisted code
     * gives -1.
     */
    fun positionOf(viewType: Int): Int {
        return viewTypes.indexOf(viewType)
    }
}
