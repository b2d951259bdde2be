package com.melnolor.deeplink

import com.melnolor.deeplink.links.AllBrandsUrlAction
import com.melnolor.deeplink.links.AppUrlAction
import com.melnolor.deeplink.links.BrandOrFlatPageUrlAction
import com.melnolor.deeplink.links.CartAbandonmentUrlAction
import com.melnolor.deeplink.links.CartUrlAction
import com.melnolor.deeplink.links.DealsUrlAction
import com.melnolor.deeplink.links.DeepLinkHandler
import com.melnolor.deeplink.DeepLinkResult
import com.melnolor.deeplink.links.ExternalSiteUrlAction
import com.melnolor.deeplink.links.HomeUrlAction
import com.melnolor.deeplink.links.InternalWebUrlAction
import com.melnolor.deeplink.links.LoginUrlAction
import com.melnolor.deeplink.links.LoginVerificationUrlAction
import com.melnolor.deeplink.links.NoOpUrlAction
import com.melnolor.deeplink.links.OrderAbandonmentUrlAction
import com.melnolor.deeplink.links.OrderHistoryUrlAction
import com.melnolor.deeplink.links.PaymentHookUrlAction
import com.melnolor.deeplink.links.ProductDetailUrlAction
import com.melnolor.deeplink.links.ProductListUrlAction
import com.melnolor.deeplink.links.ProductReviewsUrlAction
import com.melnolor.deeplink.links.RedirectUrlAction
import com.melnolor.deeplink.links.SellerUrlAction
import com.melnolor.deeplink.links.TrackPackageUrlAction
import com.melnolor.deeplink.links.UnsupportedUrlAction
import com.melnolor.deeplink.links.WhitelistedWebViewUrlAction
import com.norvotec.api.ApiClient
import com.norvotec.api.EnvironmentState
import com.norvotec.api.EnvironmentStore
import com.norvotec.api.instance
import com.norvotec.api.toUrl
import okhttp3.HttpUrl

/**
 * This maps a URL string to a handler. UnsupportedUrlAction is the fallback, so a result is always
 * returned.
 */
object DeepLinkParser {

    /**
     * It uses the shared ApiClient instance; parseAction lets callers pass their own.
     */
    fun parseDeepLink(url: String): DeepLinkResult {
        val apiClient = ApiClient.instance
        return parseAction(apiClient, url)
    }

    // The order of these factories matters: the first one that returns an action wins
    val urlActionFactories: List<(HttpUrl, String, EnvironmentState) -> DeepLinkHandler?> = listOf(
        ExternalSiteUrlAction.Companion::fromUrl,
        NoOpUrlAction.Companion::fromUrl,
        AllBrandsUrlAction.Companion::fromUrl,
        RedirectUrlAction.Companion::fromUrl,
        ProductDetailUrlAction.Companion::fromUrl,
        ProductListUrlAction.Companion::fromUrl,
        DealsUrlAction.Companion::fromUrl,
        OrderAbandonmentUrlAction.Companion::fromUrl,
        TrackPackageUrlAction.Companion::fromUrl,
        AppUrlAction.Companion::fromUrl,
        CartAbandonmentUrlAction.Companion::fromUrl,
        CartUrlAction.Companion::fromUrl,
        InternalWebUrlAction.Companion::fromUrl,
        BrandOrFlatPageUrlAction.Companion::fromUrl,
        LoginUrlAction.Companion::fromUrl,
        OrderHistoryUrlAction.Companion::fromUrl,
        LoginVerificationUrlAction.Companion::fromUrl,
        HomeUrlAction.Companion::fromUrl,
        ProductReviewsUrlAction.Companion::fromUrl,
        SellerUrlAction.Companion::fromUrl,
        WhitelistedWebViewUrlAction.Companion::fromUrl,
        PaymentHookUrlAction.Companion::fromUrl,
    )

    fun parseAction(apiClient: ApiClient, url: String): DeepLinkResult {
        val httpUrl = apiClient.toUrl(url)

        // Factories are tried in list order and the first non-null handler wins. Each one gets the
        // parsed URL, the raw string and the environment state as read at that moment.
        // environmentSource must be an EnvironmentStore, or the cast throws on the first factory
        // call.
        return urlActionFactories
            .firstNotNullOfOrNull { factory ->
                factory(httpUrl, url,  (apiClient.environmentSource as EnvironmentStore).environmentState.value)
            }
            ?.let(::DeepLinkResult)
            ?: DeepLinkResult(UnsupportedUrlAction(httpUrl))
    }
}
