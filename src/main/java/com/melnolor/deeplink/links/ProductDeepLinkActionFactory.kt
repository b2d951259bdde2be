/*
 * Turns product-related deep-link destinations into UrlActions. Type 0 handles the brand list,
 * type 1 a product page, and any other type a product list. A destination of the wrong kind gives
 * null. Product-detail fields are packed into ProductDetailsParams, and list destinations have
 * their search term split off from the remaining query parameters.
 */
package com.melnolor.deeplink.links

import com.melnolor.nav.ProductDetailsParams
import com.melnolor.nav.QueryParams
import com.norvotec.model.deeplink.DeepLinkDestination
import com.norvotec.model.deeplink.ProductDetails
import com.norvotec.model.deeplink.ProductList
import okhttp3.HttpUrl

// Each instance handles only the destination kind selected by type
class ProductDeepLinkActionFactory(@JvmField val type: Int) : UrlActionFactory {
    override fun fromDestination(
        url: HttpUrl,
        dest: DeepLinkDestination,
    ): UrlAction? = when (type) {
        // Brand list destinations need nothing but the URL.
        0 ->
            if (dest == DeepLinkDestination.Simple.BrandList) AllBrandsUrlAction(
                url = url,
            ) else null
        // Absent query params become QueryParams.EMPTY rather than null.
        1 ->
            if (dest is ProductDetails) ProductDetailUrlAction(
                url = url,
                params = ProductDetailsParams(
                    idOrSlug = dest.slug,
                    influencer = dest.refInfluencer,
                    source = dest.refSource,
                    params = dest.queryParams?.let(::QueryParams) ?: QueryParams.EMPTY,
                ),
            ) else null
        else ->
            if (dest is ProductList) {
                // the "q" entry becomes the search query, the rest stay query parameters
                val queryParameters = dest.queryParameters?.mapValuesTo(mutableMapOf()) { it.value.first() }
                // Only the first value of each query parameter is kept. For example, {q:[shoes],
                // color:[red, blue]} gives searchTerm "shoes" and additionalParams {color: red}.
                // With no query parameters, searchTerm is null and additionalParams is empty.
                // productIds, price and discountCode are always null on this path.
                ProductListUrlAction(
                    url = url,
                    department = dest.department,
                    categories = dest.categories,
                    collection = dest.collection,
                    brand = dest.brand,
                    productIds = null,
                    searchTerm = queryParameters?.remove("q"),
                    price = null,
                    discountCode = null,
                    additionalParams = queryParameters ?: emptyMap(),
                )
            } else null
    }
}
