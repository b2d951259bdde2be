package com.melnolor.deeplink.links

import android.content.Context
import com.melnolor.ComposeViewOwner
import com.melnolor.list.data.FilterQueryParameter
import com.melnolor.list.data.ProductListQuery
import com.melnolor.manager.ApiClientBundle
import com.norvotec.api.ApiClient
import com.norvotec.api.Environment
import okhttp3.HttpUrl
import customer.CustomerSource

data class BrandOrFlatPageUrlAction(override val url: HttpUrl,
                                    val slug: String) : UrlAction {

    override val isAvailable: Boolean
        get() = true

    /**
     * A brand-filtered fetch with products opens the brand's product list. Without any, a parsed
     * action is used, or else the original URL on the web.
     */
    override suspend fun handleLink(args: OpenArgs) {
        val repository = args.productListRepository
        val data = repository.fetchQuery(
            ProductListQuery(
                filters = listOf(
                    FilterQueryParameter(
                        "brand",
                        slug
                    )
                )
            ), 10
        )

        // This is parsed before the fetch result is checked, though only the branch without
        // products reads it.
        val parsedUrl = ProductListUrlAction.parseUrl(url, url.toString(),
            args.apiClient.environmentSource.environmentState.value
        )
        if (data.products.isNotEmpty()) {
            args.navigationManager.navigateDownToCollectionList(ProductListQuery(filters = listOf(FilterQueryParameter(
                "brand",
                slug
            ))))
        } else {
            // If the URL maps to no action, it is a flat page for the web view.
            if (parsedUrl == null) {
                args.navigationManager.navigateToWebView(url)
            } else {
                parsedUrl.handleLink(args)
            }
        }
    }

    /**
     * This does nothing, because handleLink does all the work for this type.
     */
    override suspend fun handleLinkWithContext(owner: ComposeViewOwner, apiClientBundle: ApiClientBundle, customerSource: CustomerSource, context: Context) {
    }

    companion object {
        /**
         * The web URL of the flat page [slug] in the current environment's store, built like the
         * home screen's brand links: base URL, store segment, then the slug's segments. For
         * example, "privacy-policy" gives https://www.melnolor.com/au/privacy-policy.
         */
        fun formatFlatPage(slug: String): String {
            val environment = ApiClient.INSTANCE.environmentSource.environmentState.value
            return environment.baseUrl.newBuilder()
                .addPathSegment(environment.store.pathSegment)
                .addPathSegments(slug.trimStart('/'))
                .build()
                .toString()
        }

        /**
         * The brand page of [slug]: the same web URL as [formatFlatPage], since brand pages sit
         * directly under the store segment like flat pages.
         */
        fun formatBrand(slug: String): String = formatFlatPage(slug)

        /**
         * Matches a page directly under the store of [environment], the shape [formatFlatPage]
         * builds: https://www.melnolor.com/au/privacy-policy gives the slug "privacy-policy".
         * Any other shape returns null, so a later factory may take it.
         */
        fun fromUrl(url: HttpUrl, rawUrl: String, environment: Environment): BrandOrFlatPageUrlAction? {
            val segments = url.pathSegments.filter { it.isNotEmpty() }
            return if (segments.size == 2 && segments[0] == environment.store.pathSegment) {
                BrandOrFlatPageUrlAction(url, segments[1])
            } else {
                null
            }
        }

        /**
         * [fromUrl] against the current environment's store, read like [formatFlatPage].
         */
        fun factory(url: HttpUrl, rawUrl: String): BrandOrFlatPageUrlAction? =
            fromUrl(url, rawUrl, ApiClient.INSTANCE.environmentSource.environmentState.value)
    }
}
