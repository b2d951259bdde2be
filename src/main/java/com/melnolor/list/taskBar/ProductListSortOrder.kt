/*
 * Lists the product list sort options. Each option pairs a label resource shown while it is
 * active, a label resource shown in the list, an apiName string and a type and direction pair used
 * for tracking.
 */
package com.melnolor.list.taskBar

import com.melnolor.R

enum class ProductListSortOrder(
    val activeDisplayNameId: Int,
    val listDisplayNameId: Int,
    val apiName: String?,
    val trackEvent: ProductSortTrackEvent
) {
    /**
     * Only the default option has a null apiName and different active and list labels; it is
     * tracked as relevance, descending.
     */
    PRODUCT_SORT_ORDER_DEFAULT(R.string.sort_by_default, R.string.sort_by_default_list, null, ProductSortTrackEvent("relevance", "descending")),
    PRODUCT_SORT_ORDER_FEATURED(R.string.sort_by_featured, R.string.sort_by_featured, "featured", ProductSortTrackEvent("featured", "descending")),
    PRODUCT_SORT_ORDER_RATING(R.string.sort_by_rating, R.string.sort_by_rating, "rating", ProductSortTrackEvent("rating", "descending")),
    PRODUCT_SORT_ORDER_PRICE_ASCENDING(R.string.sort_by_price_ascending, R.string.sort_by_price_ascending, "price", ProductSortTrackEvent("price", "ascending")),
    /**
     * The descending price and title options prefix apiName with a minus. Discount, which has no
     * ascending form, is prefixed the same way.
     */
    PRODUCT_SORT_ORDER_PRICE_DESCENDING(R.string.sort_by_price_descending, R.string.sort_by_price_descending, "-price", ProductSortTrackEvent("price", "descending")),
    PRODUCT_SORT_ORDER_NAME_ASCENDING(R.string.sort_by_name_ascending, R.string.sort_by_name_ascending, "title", ProductSortTrackEvent("title", "ascending")),
    PRODUCT_SORT_ORDER_NAME_DESCENDING(R.string.sort_by_name_descending, R.string.sort_by_name_descending, "-title", ProductSortTrackEvent("title", "descending")),
    PRODUCT_SORT_ORDER_DISCOUNT(R.string.sort_by_discount, R.string.sort_by_discount, "-discount", ProductSortTrackEvent("discount", "descending")),
    PRODUCT_SORT_ORDER_NEWEST(R.string.sort_by_newest, R.string.sort_by_newest, "newest", ProductSortTrackEvent("newest", "descending"));
}
