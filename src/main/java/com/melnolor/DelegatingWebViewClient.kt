/*
 * Routes WebView callbacks for several screens through one client. Each override switches on kind,
 * casts target to the type that kind expects, and falls back to plain WebViewClient behaviour for
 * any kind it does not handle. For kind 0, these callbacks drive the fragment's toolbar icon, back
 * callback, progress bar, pending url and navigation decisions, so they write that fragment's
 * fields as shared state. Kind 1 only reports that the invoice finished loading, and kind 2
 * forwards every navigation to a NavigationManager as a deep link.
 */
package com.melnolor

import android.content.Context
import android.content.Intent
import android.view.View
import android.webkit.CookieManager
import android.webkit.HttpAuthHandler
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.fragment.app.Fragment
import com.fullstory.FS
import com.melnolor.auth.activity.AuthActivity
import com.melnolor.auth.paypal.PaypalLoginActivity
import com.melnolor.compose.composables.topappbar.NavigationIcons
import com.melnolor.deeplink.links.BrandOrFlatPageUrlAction
import com.melnolor.deeplink.DeepLinkParser
import com.melnolor.ext.isMelnolorUrl
import com.melnolor.ext.nonEmptyPathSegments
import com.melnolor.orderhistory.invoice.OrderHistoryInvoiceFragment
import com.melnolor.WebViewFragment.Companion.openExternalLink
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import reporting.ErrorReporter
import timber.log.Timber

/**
 * WebViewClient shared by several screens; [kind] selects the behaviour:
 * 0 for [WebViewFragment], 1 for [OrderHistoryInvoiceFragment] and 2 for links handed to a [NavigationManager].
 */
class DelegatingWebViewClient private constructor(private val kind: Int, private val target: Any?): WebViewClient() {
    /**
     * kind is stored unchecked, and a value other than 0, 1 or 2 gives plain WebViewClient
     * behaviour in every callback. The fragment must be the type its kind casts to
     * (WebViewFragment for 0, OrderHistoryInvoiceFragment for 1), or the first callback throws a
     * ClassCastException.
     */
    constructor(fragment: Fragment?, kind: Int): this(kind, fragment)

    /**
     * Always uses kind 2, whose shouldOverrideUrlLoading branch hands every url to this manager.
     */
    constructor(navigationManager: NavigationManager): this(2, navigationManager)

    override fun doUpdateVisitedHistory(view: WebView?, url: String?, isReload: Boolean) {
        when (kind) {
            0 -> {
                super.doUpdateVisitedHistory(view, url, isReload)

                val fragment = target as WebViewFragment

                fragment.toolbar.setNavigationIcon(
                    if (fragment.requireArguments().getBoolean("isWebViewEnforced") && (view?.canGoBack() != true)) {
                        null
                    } else {
                        NavigationIcons.Arrow
                    }
                )

                // The back callback is only enabled once the web view has left the fragment's own url and can go back
                val currentWebViewUrlEqualsWebViewFragmentUrl = url == fragment.requireArguments().getString("url")!!

                // Example: the fragment's url is /a and one navigation has moved the web view to
                // /b, so canGoBack is true and the callback is enabled; returning to /a disables
                // it whatever canGoBack says. The url argument must be present, because the
                // comparison above throws on a missing value.
                fragment.backPressedCallback.isEnabled =
                    !currentWebViewUrlEqualsWebViewFragmentUrl && view != null && view.canGoBack()
            }

            else -> super.doUpdateVisitedHistory(view, url, isReload)
        }
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        when (kind) {
            0 -> {
                super.onPageFinished(view, url)

                val fragment = target as WebViewFragment

                // Set on every finished page, so from the first completed load on, the fragment
                // sees nativeSwitchDisabled as true.
                fragment.nativeSwitchDisabled = true
                fragment.progressBar.visibility = View.GONE
                // Writes cookies set by the page to persistent storage now instead of waiting for
                // the next automatic sync.
                CookieManager.getInstance().flush()

                fragment.pendingUrl?.let { url ->
                    fragment.pendingUrl = null
                    fragment.webView.apply {
                        FS.trackWebView(this)
                        loadUrl(url)
                    }
                }
            }

            1 -> {
                super.onPageFinished(view, url)

                val fragment = target as OrderHistoryInvoiceFragment
                // Kind 1 only tells the invoice view model that loading ended.
                fragment.getViewModel().onInvoiceFinishedLoading()
            }

            else -> super.onPageFinished(view, url)
        }
    }

    override fun onReceivedHttpAuthRequest(view: WebView?, handler: HttpAuthHandler, host: String?, realm: String?) {
        when (kind) {
            0 -> {
                val fragment = target as WebViewFragment

                // A basic auth challenge is only expected outside production, so on production it
                // is recorded as a non-fatal exception; in both cases super cancels the request,
                // which is the WebViewClient default.
                if (fragment.apiClient.isProduction) {
                    ErrorReporter.getInstance().recordException(IllegalStateException("Basic auth request on prod"))
                }
                super.onReceivedHttpAuthRequest(view, handler, host, realm)
            }

            else -> super.onReceivedHttpAuthRequest(view, handler, host, realm)
        }
    }

    override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
        when (kind) {
            0 -> {
                // Every kind 0 navigation leaves a breadcrumb in logcat and the error reporter
                // before any decision is made.
                val crumb = "WebView navigated to $url"
                Timber.d("Crashlytics breadcrumb: $crumb")
                ErrorReporter.getInstance().log(crumb)

                val fragment = target as WebViewFragment

                // Shown before the decision; onPageFinished hides it again when the WebView loads
                // the url itself.
                fragment.progressBar.visibility = View.VISIBLE

                // Null for anything okhttp cannot parse as an http or https url, such as tel:
                // links.
                val parsedUrl: HttpUrl? = url.toHttpUrlOrNull()

                // In enforced mode, mailto and non-Melnolor urls go external and the two social-login
                // urls go native. Every other Melnolor url loads in place.
                if (fragment.requireArguments().getBoolean("isWebViewEnforced")) {
                    when {
                        // Handled cases fall through to the return true at the end, so the WebView
                        // does not load the url.
                        url.startsWith("mailto:") -> fragment.openExternalLink(url)

                        // Unparseable urls are left to the WebView here, unlike the non-enforced
                        // branch, which passes them to handleNonMelnolorUrl.
                        parsedUrl == null -> return false

                        !parsedUrl.isMelnolorUrl(fragment.environmentProviderLazy.value.environmentState.value) -> fragment.openExternalLink(url)

                        else -> {
                            // Null when the hosting activity is not a LoginHost; then neither
                            // social branch matches and the url loads in place.
                            val navigationActivity = fragment.activity as? LoginHost

                            val appConfigManager = fragment.appConfigManagerLazy
                            // Both urls come from the latest app config and stay null until the
                            // social auth state and that backend exist, which disables the
                            // matching branch.
                            val socialLoginUrl = appConfigManager.value.socialAuthState.value?.backends?.PayPal?.url
                            val socialAuthUrl = appConfigManager.value.socialAuthState.value?.backends?.Google?.url

                            when {
                                // Matching is by prefix on the full url, so any url starting with
                                // the PayPal login url opens PaypalLoginActivity.
                                socialLoginUrl != null && parsedUrl.toString().startsWith(
                                    socialLoginUrl
                                ) && navigationActivity != null -> {
                                    (navigationActivity as MainActivity).startActivity(
                                        Intent((navigationActivity as? Context)!!, PaypalLoginActivity::class.java)
                                    )
                                }

                                // Checked only after the PayPal prefix, so a url matching both
                                // opens PayPal login; this one opens AuthActivity starting on the
                                // Google login screen.
                                socialAuthUrl != null && parsedUrl.toString().startsWith(
                                    socialAuthUrl
                                ) && navigationActivity != null -> {
                                    (navigationActivity as MainActivity).startActivity(
                                        Intent((navigationActivity as? Context), AuthActivity::class.java).putExtra(
                                            "START_SCREEN",
                                            "START_SCREEN_GOOGLE_LOGIN"
                                        )
                                    )
                                }

                                else -> return false
                            }
                        }
                    }
                } else {
                    when {
                        url.startsWith("mailto:") -> fragment.openExternalLink(url)

                        // Non-http urls go to handleForeignUrl together with a message naming the
                        // link.
                        parsedUrl == null -> fragment.handleForeignUrl(
                            url,
                            "WebView linked to non-HTTP link $url"
                        )

                        // This check runs before isMelnolorUrl, so the help site loads in place
                        // whatever isMelnolorUrl returns for it.
                        parsedUrl.host == "help.shop.example" -> {
                            // Do NOT override url loading for the help site
                            return false
                        }

                        !parsedUrl.isMelnolorUrl(fragment.environmentProviderLazy.value.environmentState.value) -> fragment.openExternalLink(url)

                        else -> {
                            // The delegate of the parsed deep link decides whether to stay. The
                            // WebView keeps the url if it is a brand or flat page whose
                            // nonEmptyPathSegments equal those of the fragment's currentUrl, or if
                            // the action is available; otherwise returnToNative takes it. Example:
                            // currentUrl with segments [brand, x] and a link to that same brand
                            // page keeps loading in place.
                            val action = DeepLinkParser.parseAction(fragment.apiClient, url).delegate
                            if ((action is BrandOrFlatPageUrlAction &&
                                action.url.nonEmptyPathSegments == fragment.currentUrl?.nonEmptyPathSegments) ||
                                action.isAvailable
                            ) {
                                Timber.d("Crashlytics breadcrumb: Remaining inside WebView")
                                ErrorReporter.getInstance().log("Remaining inside WebView")

                                return false
                            }

                            // After this the method returns true, so the WebView itself does not
                            // load the url.
                            fragment.returnToNative(url)
                        }
                    }
                }

                // Reached by every handled kind 0 case: mailto, external, non-http, social login
                // and return to native.
                return true
            }

            2 -> {
                val navigationManager = target as NavigationManager?

                navigationManager?.handleDeepLink(url)
                // True only when a manager received the url; with a null manager the WebView loads
                // the url itself.
                return navigationManager != null
            }

            else -> return super.shouldOverrideUrlLoading(view, url)
        }
    }
}
