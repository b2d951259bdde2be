/*
 * Lists the sort choices for a product list, pairing each with a string resource for its label and
 * the value sent to the API for that order.
 */
package com.melnolor.list.task_bar

import com.melnolor.R

enum class ProductListSortOrder(
    val displayNameId: Int,
    val apiName: String?,
) {
    /**
     * The default order sends no API value, which is why apiName is nullable.
     */
    PRODUCT_SORT_ORDER_DEFAULT(
        displayNameId = R.string.sort_by_default,
        apiName = null,
    ),
    PRODUCT_SORT_ORDER_FEATURED(
        displayNameId = R.string.sort_by_featured,
        apiName = "featured",
    ),
    PRODUCT_SORT_ORDER_RATING(
        displayNameId = R.string.sort_by_rating,
        apiName = "rating",
    ),
    PRODUCT_SORT_ORDER_PRICE_ASCENDING(
        displayNameId = R.string.sort_by_price_ascending,
        apiName = "price",
    ),
    /**
     * Descending orders reuse the ascending field with a leading minus, as with price and -price
     * or title and -title.
     */
    PRODUCT_SORT_ORDER_PRICE_DESCENDING(
        displayNameId = R.string.sort_by_price_descending,
        apiName = "-price",
    ),
    PRODUCT_SORT_ORDER_NAME_ASCENDING(
        displayNameId = R.string.sort_by_name_ascending,
        apiName = "title",
    ),
    PRODUCT_SORT_ORDER_NAME_DESCENDING(
        displayNameId = R.string.sort_by_name_descending,
        apiName = "-title",
    ),
    PRODUCT_SORT_ORDER_DISCOUNT(
        displayNameId = R.string.sort_by_discount,
        apiName = "-discount",
    ),
    PRODUCT_SORT_ORDER_NEWEST(
        displayNameId = R.string.sort_by_newest,
        apiName = "newest",
    ),
}
