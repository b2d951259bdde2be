package com.melnolor.list.taskBar

/**
 * apiName is null only for the default. A leading minus marks descending, for example price versus
 * -price. Only the default uses a different list display id from its active one.
 */
enum class ProductListSortOrder(
    val activeDisplayNameId: Int,
    val listDisplayNameId: Int,
    val apiName: String?,
    val trackEvent: ProductSortTrackEvent
) {
    PRODUCT_SORT_ORDER_DEFAULT(2132017992, 2132017993, null, ProductSortTrackEvent("relevance", "descending")),
    PRODUCT_SORT_ORDER_FEATURED(2132017995, 2132017995, "featured", ProductSortTrackEvent("featured", "descending")),
    PRODUCT_SORT_ORDER_RATING(2132018001, 2132018001, "rating", ProductSortTrackEvent("rating", "descending")),
    PRODUCT_SORT_ORDER_PRICE_ASCENDING(2132017999, 2132017999, "price", ProductSortTrackEvent("price", "ascending")),
    PRODUCT_SORT_ORDER_PRICE_DESCENDING(2132018000, 2132018000, "-price", ProductSortTrackEvent("price", "descending")),
    PRODUCT_SORT_ORDER_NAME_ASCENDING(2132017996, 2132017996, "title", ProductSortTrackEvent("title", "ascending")),
    PRODUCT_SORT_ORDER_NAME_DESCENDING(2132017997, 2132017997, "-title", ProductSortTrackEvent("title", "descending")),
    PRODUCT_SORT_ORDER_DISCOUNT(2132017994, 2132017994, "-discount", ProductSortTrackEvent("discount", "descending")),
    PRODUCT_SORT_ORDER_NEWEST(2132017998, 2132017998, "newest", ProductSortTrackEvent("newest", "descending"));
}
