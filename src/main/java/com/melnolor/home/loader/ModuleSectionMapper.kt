/*
 * Adapts one home module item and its loaded data into the matching section model. The type code
 * picks the branch and must agree with the item's class; a mismatch throws ClassCastException when
 * invoked. The casts on list elements are unchecked because of erasure, so wrong element types
 * only fail later, where the items are read.
 */
package com.melnolor.home.loader

import app.adapters.HomeModuleItem
import com.norvotec.model.home.BannerModuleItem
import com.norvotec.model.home.BrandsModuleItem
import com.norvotec.model.home.HomeSwipeableProductsModuleItem
import com.norvotec.model.home.MenuModuleItem
import com.norvotec.model.home.NotificationModuleItem
import com.norvotec.model.home.ProductsModuleItem
import com.norvotec.model.home.RecentlyViewedModuleItem
import com.norvotec.model.home.SignInModuleItem
import com.norvotec.model.home.WishlistModuleItem
import com.norvotec.model.HomeSignInModelData
import com.norvotec.refactormodel.RefactorProduct
import com.norvotec.refactormodel.RestBanner
import com.norvotec.refactormodel.RestBrandListModel
import com.norvotec.refactormodel.RestMenuItem
import home.model.HomeBannerModel
import home.model.HomeBrandBeltModel
import home.model.HomeCarouselModel
import home.model.HomeMenuModel
import home.model.HomeNotificationPermissionModel
import home.model.HomeProductBeltModel
import home.model.HomeSignInModel
import home.model.HomeSwipeableProductsModel

class ModuleSectionMapper(
    private val item: HomeModuleItem,
    private val type: Int,
) : (Any) -> Any {
    /**
     * data must be a List. Any other value throws ClassCastException at the first cast, before a
     * branch is chosen.
     */
    @Suppress("UNCHECKED_CAST")
    override operator fun invoke(data: Any): Any {
        val products = data as List<*>
        // Codes 3, 4 and 5 all yield HomeProductBeltModel and differ only in which item class
        // supplies the id and title.
        return when (type) {
            0 ->
                HomeBrandBeltModel(
                    id =
                        (item as BrandsModuleItem).id,
                    title = item.title,
                    items = products as List<RestBrandListModel>,
                )
            1 -> HomeMenuModel(id = (item as MenuModuleItem).id, title = item.title, items = products as List<RestMenuItem>)
            2 -> {
                val banner = item as BannerModuleItem
                // Example: type 2 with an auto-scrolling banner gives HomeCarouselModel. The same
                // banner without auto-scroll gives HomeBannerModel with the identical id, title
                // and items.
                if (banner.isAutoScrolling) {
                    HomeCarouselModel(id = banner.id, title = banner.title, items = products as List<RestBanner>)
                } else {
                    HomeBannerModel(id = banner.id, title = banner.title, items = products as List<RestBanner>)
                }
            }
            3 ->
                HomeProductBeltModel(
                    id = (item as ProductsModuleItem).id,
                    title = item.title,
                    items = products as List<RefactorProduct>,
                )
            4 ->
                HomeProductBeltModel(
                    id = (item as RecentlyViewedModuleItem).id,
                    title = item.title,
                    items = products as List<RefactorProduct>,
                )
            5 ->
                HomeProductBeltModel(
                    id = (item as WishlistModuleItem).id,
                    title =
                        item.title,
                    items = products as List<RefactorProduct>,
                )
            6 ->
                HomeNotificationPermissionModel(
                    id = (item as NotificationModuleItem).id,
                    title = item.title,
                    items = products as List<String>,
                )
            // Code 7 is the last explicit case. Any other code, such as 8 or -1, falls to the
            // swipeable-products branch, which requires a HomeSwipeableProductsModuleItem.
            7 -> HomeSignInModel(id = (item as SignInModuleItem).id, title = item.title, items = products as List<HomeSignInModelData>)
            else ->
                HomeSwipeableProductsModel(
                    id = (item as HomeSwipeableProductsModuleItem).id,
                    title = item.title,
                    items = products as List<Any>,
                )
        }
    }
}
