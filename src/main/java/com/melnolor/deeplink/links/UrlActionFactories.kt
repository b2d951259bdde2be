package com.melnolor.deeplink.links

import app.network.query.toQueryParams
import com.melnolor.auth.PasswordResetTarget
import com.melnolor.ext.nonEmptyPathSegments
import com.melnolor.nav.ProductDetailsParams
import com.norvotec.api.ApiClient
import com.norvotec.api.Environment
import okhttp3.HttpUrl

/*
 * The factories that parseDeepLink tries in order. Each one matches the web URL shapes of one
 * action, "<store>/..." under the current environment's host, and returns null for any other URL.
 */

private val environment: Environment
    get() = ApiClient.INSTANCE.environmentSource.environmentState.value

/** True when url is on the environment's own site, so its path is one of the shop's pages. */
private fun HttpUrl.isOwnSite(): Boolean =
    host == environment.baseUrl.host || host.endsWith("." + environment.baseUrl.host.removePrefix("www."))

/** The path segments after the store segment, or null when url is not a page of the store. */
private fun HttpUrl.storePath(): List<String>? {
    if (!isOwnSite()) return null
    val segments = nonEmptyPathSegments
    return if (segments.firstOrNull() == environment.store.pathSegment) segments.drop(1) else null
}

fun ExternalSiteUrlAction.Companion.factory(url: HttpUrl, rawUrl: String): ExternalSiteUrlAction? =
    if (!url.isOwnSite() && PaymentHookUrlAction.paymentMethods.none { url.host.contains(it) }) {
        ExternalSiteUrlAction(url, rawUrl)
    } else null

/** Files served by the site (images, styles, scripts) are nothing the app opens. */
fun NoOpUrlAction.Companion.factory(url: HttpUrl, rawUrl: String): NoOpUrlAction? =
    if (url.isOwnSite() && url.nonEmptyPathSegments.firstOrNull() in listOf("static", "media")) NoOpUrlAction(url) else null

fun AllBrandsUrlAction.Companion.factory(url: HttpUrl, rawUrl: String): AllBrandsUrlAction? =
    if (url.storePath() == listOf("brands")) AllBrandsUrlAction(url) else null

/** "<store>/buy/<slug>", with ref_influencer and ref_source kept apart from the other parameters. */
fun ProductDetailUrlAction.Companion.factory(url: HttpUrl, rawUrl: String): ProductDetailUrlAction? {
    val path = url.storePath() ?: return null
    if (path.size != 2 || path[0] != "buy") return null
    val params = url.newBuilder().removeAllQueryParameters("ref_influencer").removeAllQueryParameters("ref_source").build()
    return ProductDetailUrlAction(
        url,
        ProductDetailsParams(path[1], url.queryParameter("ref_influencer"), url.queryParameter("ref_source"), params.toQueryParams())
    )
}

fun ProductListUrlAction.Companion.factory(url: HttpUrl, rawUrl: String): ProductListUrlAction? =
    if (url.isOwnSite()) parseUrl(url, rawUrl, environment) else null

/** "<store>/deals" and "<store>/deals/<slug>"; no slug opens all deals. */
fun DealsUrlAction.Companion.factory(url: HttpUrl, rawUrl: String): DealsUrlAction? {
    val path = url.storePath() ?: return null
    return if (path.firstOrNull() == "deals" && path.size <= 2) DealsUrlAction(url, path.getOrNull(1) ?: "") else null
}

/** "<store>/checkout/restore/<order code>/?salt=…&key=…" */
fun OrderAbandonmentUrlAction.Companion.factory(url: HttpUrl, rawUrl: String): OrderAbandonmentUrlAction? {
    val path = url.storePath() ?: return null
    if (path.size != 3 || path[0] != "checkout" || path[1] != "restore") return null
    val salt = url.queryParameter("salt") ?: return null
    val key = url.queryParameter("key") ?: return null
    return OrderAbandonmentUrlAction(url, path[2], salt, key)
}

/** "<store>/account/dashboard/track/<courier>/<tracking number>/?tracking_postal_code=…" */
fun TrackPackageUrlAction.Companion.factory(url: HttpUrl, rawUrl: String): TrackPackageUrlAction? {
    val path = url.storePath() ?: return null
    if (path.size < 3 || path.subList(0, 3) != listOf("account", "dashboard", "track")) return null
    return TrackPackageUrlAction(url, path.getOrNull(3), path.getOrNull(4), url.queryParameter("tracking_postal_code"))
}

/** "<store>/app/?url=<link>": the link to open is carried in the url parameter. */
fun AppUrlAction.Companion.factory(url: HttpUrl, rawUrl: String): AppUrlAction? =
    if (url.storePath() == listOf("app")) AppUrlAction(url, url.queryParameter("url")) else null

/** "<store>/cart/recover/…": a tracked link that redirects to the restored cart. */
fun CartAbandonmentUrlAction.Companion.factory(url: HttpUrl, rawUrl: String): CartAbandonmentUrlAction? {
    val path = url.storePath() ?: return null
    return if (path.size >= 2 && path[0] == "cart" && path[1] == "recover") CartAbandonmentUrlAction(url) else null
}

fun CartUrlAction.Companion.factory(url: HttpUrl, rawUrl: String): CartUrlAction? =
    if (url.storePath() == listOf("cart")) CartUrlAction(url) else null

/**
 * "<store>/account/login/?next=…&action=…&verification=…"; email, uidb64 and token together make a
 * password reset target.
 */
fun LoginUrlAction.Companion.factory(url: HttpUrl, rawUrl: String): LoginUrlAction? {
    if (url.storePath() != listOf("account", "login")) return null
    val email = url.queryParameter("email")
    val uid = url.queryParameter("uidb64")
    val token = url.queryParameter("token")
    val target = if (email != null && uid != null && token != null) PasswordResetTarget(email, uid, token) else null
    return LoginUrlAction(url, url.queryParameter("next"), target, url.queryParameter("action"), url.queryParameter("verification"))
}

/** "<store>/account/dashboard/orders/" and "<store>/account/dashboard/orders/<order code>/" */
fun OrderHistoryUrlAction.Companion.factory(url: HttpUrl, rawUrl: String): OrderHistoryUrlAction? {
    val path = url.storePath() ?: return null
    if (path.size !in 3..4 || path.subList(0, 3) != listOf("account", "dashboard", "orders")) return null
    return OrderHistoryUrlAction(url, path.getOrNull(3))
}

/** The web link of one order's history page, the shape [factory] reads back. */
fun OrderHistoryUrlAction.Companion.createLink(orderCode: String): String =
    environment.baseUrl.newBuilder()
        .addPathSegment(environment.store.pathSegment)
        .addPathSegments("account/dashboard/orders/$orderCode/")
        .build()
        .toString()

/** "<store>/account/verify/?otp_target=…" */
fun LoginVerificationUrlAction.Companion.factory(url: HttpUrl, rawUrl: String): LoginVerificationUrlAction? {
    if (url.storePath() != listOf("account", "verify")) return null
    val target = url.queryParameter("otp_target") ?: return null
    return LoginVerificationUrlAction(url, target)
}

/** The site root and the store's front page. */
fun HomeUrlAction.Companion.factory(url: HttpUrl, rawUrl: String): HomeUrlAction? =
    if (url.isOwnSite() && (url.nonEmptyPathSegments.isEmpty() || url.storePath()?.isEmpty() == true)) HomeUrlAction(url) else null

/** "<store>/buy/<slug>/reviews" */
fun ProductReviewsUrlAction.Companion.factory(url: HttpUrl, rawUrl: String): ProductReviewsUrlAction? {
    val path = url.storePath() ?: return null
    return if (path.size == 3 && path[0] == "buy" && path[2] == "reviews") ProductReviewsUrlAction(url, path[1]) else null
}

/** "<store>/seller/…" pages open on the web. */
fun SellerUrlAction.Companion.factory(url: HttpUrl, rawUrl: String): SellerUrlAction? =
    if (url.storePath()?.firstOrNull() == "seller") SellerUrlAction(url) else null

/** Any other page of the store opens in the app's web view. */
fun WhitelistedWebViewUrlAction.Companion.factory(url: HttpUrl, rawUrl: String): WhitelistedWebViewUrlAction? =
    if (url.storePath() != null) WhitelistedWebViewUrlAction(url) else null

/** The pages of the pay-later providers, which are opened in Chrome. */
fun PaymentHookUrlAction.Companion.factory(url: HttpUrl, rawUrl: String): PaymentHookUrlAction? =
    if (PaymentHookUrlAction.paymentMethods.any { url.host.contains(it) }) PaymentHookUrlAction(url) else null
