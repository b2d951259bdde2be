/*
 * Turns product list and collection URLs into a filtered product list screen. The companion's
 * parseUrl checks path segments and query names to decide whether a URL qualifies, then reads the
 * filter fields and any leftover query parameters into an action. handleLinkWithContext turns
 * those fields into FilterQueryParameter entries inside a ProductListQuery and navigates to the
 * collection list.
 */
package com.melnolor.deeplink.links

import android.content.Context
import com.melnolor.ComposeViewOwner
import com.melnolor.list.data.FilterQueryParameter
import com.melnolor.list.data.ProductListQuery
import com.melnolor.ext.nonEmptyPathSegments
import com.melnolor.manager.ApiClientBundle
import com.norvotec.api.Environment
import customer.CustomerSource
import okhttp3.HttpUrl
import reporting.ErrorReporter

data class ProductListUrlAction(
    override val url: HttpUrl,
    val department: String?,
    val categories: List<String>?,
    val collection: String?,
    val brand: String?,
    val productIds: List<String>?,
    val searchTerm: String?,
    val price: String?,
    val discountCode: String?,
    val additionalParams: Map<String, String>
) : UrlAction {
    override val isAvailable: Boolean
        get() = false

    override suspend fun handleLink(openArgs: OpenArgs) {
        super.handleLink(openArgs)
    }

    override suspend fun handleLinkWithContext(
        viewOwner: ComposeViewOwner,
        apiClientBundle: ApiClientBundle,
        customerSource: CustomerSource,
        context: Context
    ) {
        val productIds = productIds
        val department = department
        val collection = collection
        val brand = brand
        val price = price

        val filterQueryParameters = mutableListOf<FilterQueryParameter>()

        // Each product id becomes its own "id" filter, so ids [12, 34] add two entries; a null
        // list adds none.
        filterQueryParameters += productIds.orEmpty().map { productId ->
            FilterQueryParameter("id", productId)
        }
        if (department != null) {
            filterQueryParameters += FilterQueryParameter("department", department)
        }
        if (collection != null) {
            filterQueryParameters += FilterQueryParameter("collection", collection)
        }
        if (brand != null) {
            filterQueryParameters += FilterQueryParameter("brand", brand)
        }
        if (price != null) {
            filterQueryParameters += FilterQueryParameter("price", price)
        }

        // Leftover query parameters go last, keyed by their own names.
        filterQueryParameters += additionalParams
            .map { FilterQueryParameter(it.key, it.value) }

        val productListQuery  = ProductListQuery(searchTerm, discountCode = discountCode, categories = categories, filters = filterQueryParameters)

        viewOwner.navigateDownToCollectionList(
            query = productListQuery
        )
    }

    companion object {
        val pathSegments: List<String> = listOf("shop", "c", "collection")
        val filterKeys: List<String> =
            listOf("brand", "category", "department", "keywords", "collection", "page", "q", "ids", "code", "price")
        /**
         * Names skipped when building additionalParams: the empty name, three utm tracking keys
         * and all filterKeys, so none of these become generic filters.
         */
        val ignoredKeys: List<String> = listOf("", "utm_campaign", "utm_medium", "utm_source") + filterKeys

        /**
         * Returns null unless the path holds shop, c or collection, or it is a two-segment /<store
         * code>/<x> path carrying a filter key; otherwise an action is always built, even with
         * every field null.
         */
        fun parseUrl(url: HttpUrl, rawUrl: String, environment: Environment): ProductListUrlAction? {
            val pathSegments = url.nonEmptyPathSegments

            val knownPathIndex = pathSegments.indexOfFirst { it in ProductListUrlAction.pathSegments }
            val containsKnownPath = knownPathIndex != -1
            // For example, /au/sale?brand=x qualifies here when the store code is au, even though
            // no known segment appears in the path.
            val containsKnownQueryParams =
                url.queryParameterNames.intersect(ProductListUrlAction.filterKeys).isNotEmpty() &&
                        pathSegments.size == 2 && pathSegments[0] == environment.store.code

            if (!containsKnownPath && !containsKnownQueryParams) return null

            val shopIndex = pathSegments.indexOf("shop")
            val shop = shopIndex != -1
            val categoryIndex = pathSegments.indexOf("c")
            val category = categoryIndex != -1

            // Segment after "shop" tells how the segment after it is to be read
            val shopType: String? = pathSegments.getOrNull(shopIndex + 1)
            // For /au/shop/brand/acme, shopType is brand and shopValue is acme; with no shop
            // segment these read indices 0 and 1, but the branch below ignores them.
            var shopValue: String? = pathSegments.getOrNull(shopIndex + 2)

            var department: String? = url.queryParameter("department")
            var categories: List<String>? =
                url.queryParameterValues("category").filterNotNull().takeIf { it.isNotEmpty() }
            val collectionParameter = url.queryParameter("collection")
            // Without a brand parameter, the second segment is the brand in /<store>/<brand> links
            var brand: String? = url.queryParameter("brand")
                ?: if (knownPathIndex != 2 && (pathSegments.size != 2 || pathSegments[1] == "shop")) null else pathSegments[1]

            // The path brand is also used when the first known segment is at index 2, so
            // /au/acme/collection/new gives brand acme.
            if (shop && shopType != null && shopType.isNotEmpty()) {
                // Apart from collection, each branch moves the value segment into categories or
                // brand, and reads the collection from the query; for example,
                // /au/shop/women/dresses gives department women and categories [dresses].
                when (shopType) {
                    "collection" -> {
                    }
                    "for" -> {
                        // A missing value segment sets categories to null, dropping any category
                        // query values.
                        categories = shopValue?.let { listOf(it) }
                        shopValue = collectionParameter
                    }
                    "category" -> {
                        categories = shopValue?.let { listOf(it) }
                        shopValue = collectionParameter
                    }
                    "brand" -> {
                        brand = shopValue
                        shopValue = collectionParameter
                    }
                    else -> {
                        categories = shopValue?.let { listOf(it) }
                        department = shopType
                        shopValue = collectionParameter
                    }
                }
            } else {
                shopValue = collectionParameter
            }

            // A c segment overrides the shop result: /au/c/sale gives collection sale, and a
            // trailing c gives null.
            val collection = if (category) {
                pathSegments.getOrNull(categoryIndex + 1)
            } else {
                shopValue
            }

            // Comma-separated, e.g. ids=12,34 becomes [12, 34].
            val productIds = url.queryParameter("ids")?.split(",")
            val discountCode = url.queryParameter("code")
            // q takes precedence over keywords when both are present.
            val searchTerm = url.queryParameter("q") ?: url.queryParameter("keywords")
            val price = url.queryParameter("price")
            // Only the first value of a repeated name is kept, because queryParameter returns the
            // first.
            val additionalParams = url.queryParameterNames
                .filterNot { it in ProductListUrlAction.ignoredKeys }
                .map { name -> name to url.queryParameter(name) }
                .mapNotNull { (name, queryParameter) ->
                    if (queryParameter == null) {
                        // A name with no value, such as ?flag without =, is reported and dropped.
                        ErrorReporter.instance()
                            .report(IllegalStateException("No query parameter for $name. URL: $url"))
                        return@mapNotNull null
                    }
                    name to queryParameter
                }
                .toMap()

            return ProductListUrlAction(
                url = url,
                department = department,
                categories = categories,
                collection = collection,
                brand = brand,
                productIds = productIds,
                searchTerm = searchTerm,
                price = price,
                discountCode = discountCode,
                additionalParams = additionalParams
            )
        }
    }
}
