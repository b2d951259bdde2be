/*
 * Turns a raw link string into the UrlAction that handles it. The string is parsed once, and the
 * parsed URL and the original string are both offered to a fixed list of factories. The first
 * factory to return an action decides the result, and UnsupportedUrlAction is used when none does.
 * Whatever is chosen is then wrapped in DelayDeeplinkManagerUrlAction.
 */
package com.melnolor.deeplink

import com.melnolor.deeplink.links.AllBrandsUrlAction
import com.melnolor.deeplink.links.AppUrlAction
import com.melnolor.deeplink.links.BrandOrFlatPageUrlAction
import com.melnolor.deeplink.links.CartAbandonmentUrlAction
import com.melnolor.deeplink.links.CartUrlAction
import com.melnolor.deeplink.links.ClickTrackUrlAction
import com.melnolor.deeplink.links.DealsUrlAction
import com.melnolor.deeplink.links.DelayDeeplinkManagerUrlAction
import com.melnolor.deeplink.links.ExternalSiteUrlAction
import com.melnolor.deeplink.links.HomeUrlAction
import com.melnolor.deeplink.links.MelnolorFirstUrlBrowseByAction
import com.melnolor.deeplink.links.LoginUrlAction
import com.melnolor.deeplink.links.LoginVerificationUrlAction
import com.melnolor.deeplink.links.NoOpUrlAction
import com.melnolor.deeplink.links.OrderAbandonmentUrlAction
import com.melnolor.deeplink.links.OrderHistoryUrlAction
import com.melnolor.deeplink.links.PaymentHookUrlAction
import com.melnolor.deeplink.links.ProductDetailUrlAction
import com.melnolor.deeplink.links.ProductListUrlAction
import com.melnolor.deeplink.links.ProductReviewsUrlAction
import com.melnolor.deeplink.links.SellerUrlAction
import com.melnolor.deeplink.links.TrackPackageUrlAction
import com.melnolor.deeplink.links.UnsupportedUrlAction
import com.melnolor.deeplink.links.UrlAction
import com.melnolor.deeplink.links.WhitelistedWebViewUrlAction
import com.melnolor.deeplink.links.factory
import com.melnolor.ext.toMelnolorHttpUrl

/**
 * Order matters: a link that several factories would accept goes to the earliest one. For example,
 * ExternalSiteUrlAction is asked before every other factory, so moving an entry changes which
 * action some links get.
 */
private val urlActionFactories = listOf(
    ExternalSiteUrlAction.Companion::factory,
    NoOpUrlAction.Companion::factory,
    AllBrandsUrlAction.Companion::factory,
    ClickTrackUrlAction.Companion::factory,
    ProductDetailUrlAction.Companion::factory,
    ProductListUrlAction.Companion::factory,
    DealsUrlAction.Companion::factory,
    OrderAbandonmentUrlAction.Companion::factory,
    TrackPackageUrlAction.Companion::factory,
    AppUrlAction.Companion::factory,
    CartAbandonmentUrlAction.Companion::factory,
    CartUrlAction.Companion::factory,
    MelnolorFirstUrlBrowseByAction.Companion::factory,
    BrandOrFlatPageUrlAction.Companion::factory,
    LoginUrlAction.Companion::factory,
    OrderHistoryUrlAction.Companion::factory,
    LoginVerificationUrlAction.Companion::factory,
    HomeUrlAction.Companion::factory,
    ProductReviewsUrlAction.Companion::factory,
    SellerUrlAction.Companion::factory,
    WhitelistedWebViewUrlAction.Companion::factory,
    PaymentHookUrlAction.Companion::factory,
)

/*
* Tries each factory in order; the first one that matches wins,
* otherwise the link is treated as unsupported.
* */
fun parseDeepLink(url: String): UrlAction {
    // Parsed only once here and shared by every factory call below.
    val httpUrl = url.toMelnolorHttpUrl()
    val factoryResult: UrlAction? = urlActionFactories.firstNotNullOfOrNull {
        // Each factory gets both the parsed and the raw form. firstNotNullOfOrNull stops at the
        // first non-null result, so later factories are not called.
        it(httpUrl, url)
    }
    
    // Even the unsupported fallback gets wrapped, so callers always receive a
    // DelayDeeplinkManagerUrlAction.
    return DelayDeeplinkManagerUrlAction(factoryResult ?: UnsupportedUrlAction(httpUrl))
}
