/*
 * Hosts a WebView for a url passed in the fragment arguments, after resolving it for the current
 * environment and checking it against the app's own hosts. onViewCreated sets up the user agent,
 * toolbar, settings, cookies and clients in order, and loads the page only for first-party urls;
 * foreign urls are reported, shown in a toast and sent through returnToNative to the store home
 * page. Native ApiClient cookies are copied into the WebView's CookieManager at setup and again
 * each time the customer's authenticated flag changes, followed by a reload. Back presses and the
 * toolbar arrow step back through WebView history and fall back to returnToNative when no history
 * is left.
 */
package com.melnolor

import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.widget.ProgressBar
import androidx.activity.OnBackPressedCallback
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.fullstory.FS
import com.melnolor.analytics.AnalyticEventRepository
import com.melnolor.analytics.AnalyticsWebInterface
import com.melnolor.analytics.ui.AnalyticScreenViewObserver
import com.melnolor.compose.composables.topappbar.NavigationIcons
import com.melnolor.ext.isMelnolorUrl
import com.melnolor.manager.AppConfigManager
import com.melnolor.views.MelnolorToolbar
import com.melnolor.views.NavigationSelfManaged
import com.norvotec.api.ApiClient
import com.norvotec.api.getUserAgent
import com.norvotec.api.resolveUrlForEnvironment
import com.norvotec.api.Environment
import com.norvotec.api.EnvironmentProvider
import com.norvotec.config.FirebaseRemoteConfigStringKey
import android.widget.Toast
import app.config.RemoteConfigRepository
import androidx.activity.result.contract.ActivityResultContracts
import customer.CustomerSource
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.launch
import timber.log.Timber
import okhttp3.HttpUrl
import org.koin.android.ext.android.inject
import reporting.ErrorReporter
import app.webview.WebViewUtils

class WebViewFragment : Fragment() {

    lateinit var webView: WebView
    lateinit var progressBar: ProgressBar
    lateinit var toolbar: MelnolorToolbar

    /**
     * Set only when the initial url is first-party; for a foreign url it stays null.
     */
    var currentUrl: HttpUrl? = null
    var pendingCallback: ValueCallback<Array<Uri>>? = null
    /**
     * When true, returnToNative hands the url to handleDeepLink without first popping this screen.
     */
    var nativeSwitchDisabled = false
    /**
     * Set by loadUrlWhenReady when a load is asked for before the current page reaches 100 percent
     * progress; a later call overwrites an earlier pending url.
     */
    var pendingUrl: String? = null

    /**
     * Registered as a property initializer so the launcher exists before the fragment is created,
     * as the Activity Result API requires; the result is parsed into uris for whichever file
     * chooser callback is waiting.
     */
    val activityResultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        pendingCallback?.onReceiveValue(
            WebChromeClient.FileChooserParams.parseResult(result.resultCode, result.data)
        )
        // Cleared so a later activity result cannot answer an already-answered callback.
        pendingCallback = null
    }
    val apiClientLazy = inject<ApiClient>()
    val apiClient: ApiClient
        get() = apiClientLazy.value
    val analyticsTrackerLazy = inject<AnalyticEventRepository>()
    val environmentProviderLazy = inject<EnvironmentProvider>()
    val customerManagerLazy = inject<CustomerSource>()
    val remoteConfigLazy = inject<RemoteConfigRepository>()
    val appConfigManagerLazy = inject<AppConfigManager>()

    /**
     * Reading remoteConfigLazy.value here resolves the repository when the fragment is
     * constructed, not lazily.
     */
    val userAgentPrefix: String =
        remoteConfigLazy.value.getString(FirebaseRemoteConfigStringKey.WHOLE_APP_WEB_VIEW_USER_AGENT_PREFIX)

    /**
     * Built disabled, so it takes back presses only while enabled; it steps back in web history,
     * or leaves through returnToNative with the api base url when there is none.
     */
    val backPressedCallback = object : OnBackPressedCallback(false) {
        override fun handleOnBackPressed() {
            when {
                webView.canGoBack() -> webView.goBack()
                else -> returnToNative(apiClient.baseUrl.toString())
            }
        }
    }

    init {
        // Added in init so the observer sees every lifecycle event from creation onward.
        lifecycle.addObserver(AnalyticScreenViewObserver("webview", this))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val rootView = inflater.inflate(R.layout.fragment_web_view, container, false)
        toolbar = rootView.findViewById(R.id.fragment_web_view_toolbar)

        return rootView
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Resolve the url for the current environment and report it when it points
        // outside the app's own hosts.
        val initialUrl = requireArguments().getString("url")!!
        val resolvedUrl = resolveUrlForEnvironment(environmentProviderLazy.value, initialUrl)

        val isFirstPartyUrl = resolvedUrl.isMelnolorUrl(environmentProviderLazy.value.environmentState.value)
        if (!isFirstPartyUrl) {
            handleForeignUrl(
                resolvedUrl.toString(),
                "WebView tried to open non-Acme URL $resolvedUrl",
            )
        } else {
            currentUrl = resolvedUrl.also {
                val message = "WebView initial address: $it"
                Timber.d("Crashlytics breadcrumb: $message")
                ErrorReporter.getInstance().log(message)
            }
        }

        webView = view.findViewById(R.id.web_view)
        WebViewUtils.setAlgorithmicDarkening(webView)
        // The user agent is set only while a context is available.
        context?.also {
            val userAgent = getUserAgent(it).let { userAgent ->
                if (requireArguments().getBoolean("isWebViewEnforced")) {
                    "$userAgentPrefix$userAgent"
                } else {
                    userAgent
                }
            }

            // A null or empty agent leaves the WebView's own default in place.
            if (!userAgent.isNullOrEmpty()) {
                webView.settings.userAgentString = userAgent
            }
        }

        progressBar = view.findViewById(R.id.progress_web_view)

        val isWebViewEnforced = requireArguments().getBoolean("isWebViewEnforced")
        // In enforced mode no navigation icon is shown, leaving only the system back press.
        val leadingIcon = if (isWebViewEnforced) null else NavigationIcons.Arrow
        // Same logic as backPressedCallback.
        val onLeadingIconClick = NavigationSelfManaged {
            when {
                webView.canGoBack() -> webView.goBack()
                else -> returnToNative(apiClient.baseUrl.toString())
            }
        }
        toolbar.setContent(navigationTarget = onLeadingIconClick)
        toolbar.setNavigationIcon(leadingIcon)

        // Hide the toolbar when hosted by WebViewActivity.
        toolbar.isVisible = activity is WebViewActivity == false

        // Re-sync cookies and reload whenever the customer changes.
        viewLifecycleOwner.lifecycleScope.launch {
            customerManagerLazy.value
                .customer
                .distinctUntilChangedBy { it.authenticated }
                .collectLatest {
                    syncCookies()
                    webView.reload()
                }
        }
        webView.settings.javaScriptEnabled = true
        webView.settings.loadWithOverviewMode = true
        webView.settings.useWideViewPort = true
        webView.settings.apply {
            // Content and file access follow the single "allowFileAccess" argument. Scripts in
            // file pages never get access to other files or origins.
            allowContentAccess = requireArguments().getBoolean("allowFileAccess")
            allowFileAccess = requireArguments().getBoolean("allowFileAccess")
            allowFileAccessFromFileURLs = false
            allowUniversalAccessFromFileURLs = false
        }
        webView.setInitialScale(1)

        // The page's scripts reach this object under the name "AnalyticsWebInterface".
        webView.addJavascriptInterface(AnalyticsWebInterface(analyticsTrackerLazy.value), "AnalyticsWebInterface")
        progressBar.isVisible = true

        // Runs before loadUrl so the first request already carries the native session cookies.
        syncCookies()

        webView.webChromeClient = FileChooserChromeClient(this)
        FS.setWebViewClient(webView, DelegatingWebViewClient(this, 0))
        FS.trackWebView(webView)
        // A foreign url is never loaded; handleForeignUrl has already navigated away.
        if (isFirstPartyUrl) {
            webView.loadUrl(resolvedUrl.toString())
        }

        // Bound to viewLifecycleOwner so the callback is removed when the view is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            backPressedCallback,
        )
    }

    /**
     * Copies the native client's cookies into the WebView's cookie store and marks the app
     * banners as dismissed.
     */
    fun syncCookies() {
        apiClient.state.value.cookieCache
            .filter { cookie ->
                !ApiClient.hiddenPaths.contains(cookie.name)
            }
            .forEach { cookie ->
                val secureUrl = "https://${cookie.domain}"
                CookieManager.getInstance().setCookie(secureUrl, cookie.toString())
            }

        val baseUrl = apiClient.baseUrl.toString()

        CookieManager.getInstance().setCookie(
            baseUrl,
            "native_app_banner_dismissed=dismissed"
        )

        CookieManager.getInstance().setCookie(
            baseUrl,
            "a2hs_dismissed=dismissed"
        )

        // Flush writes the cookies to persistent storage instead of waiting for the CookieManager
        // to do so.
        CookieManager.getInstance().flush()
    }

    fun returnToNative(url: String) {
        val message = "Switching back to native from WebView"
        Timber.d("Crashlytics breadcrumb: $message")
        ErrorReporter.getInstance().log(message)

        // If the context is not a NavigationHost, navController is null and the hosting activity
        // is finished instead.
        val host = context as? NavigationHost
        val navController = host?.navigationManager

        if (navController != null) {
            if (!nativeSwitchDisabled) {
                // Pop the web view before handling the deep link, unless the flag is set.
                navController.navigateBack()
            }
            // The deep link is handled whether or not the screen was popped first.
            navController.handleDeepLink(url)
        } else if (context != null) {
            activity?.finish()
        }
    }

    fun handleForeignUrl(url: String, errorMessage: String) {
        val error = IllegalStateException(errorMessage)
        ErrorReporter.getInstance().recordException(error)

        // Tell the user the link couldn't be opened.
        val message = "Unable to open link $url"
        // The application context is captured because the posted toast may run after the fragment
        // is gone.
        val appContext = requireContext().applicationContext
        // Posting to the main looper lets the toast show even when called off the main thread.
        Handler(Looper.getMainLooper()).post { Toast.makeText(appContext, message, Toast.LENGTH_LONG).show() }

        // Send the user back to the environment's home page.
        val environment: Environment = apiClient.environmentSource.environmentState.value
        val homeUrl = environment.baseUrl.newBuilder()
        homeUrl.addPathSegment(environment.store.pathSegment)
        returnToNative("$homeUrl/")
    }

    companion object {
        @JvmStatic
        fun WebViewFragment.openExternalLink(url: String) {
            progressBar.isVisible = false

            val intent = Intent(Intent.ACTION_VIEW).apply {
                data = Uri.parse(url)
            }

            try {
                // With no activity the intent is silently dropped; ActivityNotFoundException means
                // no installed app handles ACTION_VIEW for this uri.
                activity?.startActivity(intent)
            } catch (exception: ActivityNotFoundException) {
                val error = IllegalStateException("No browser found to open $url")
                ErrorReporter.getInstance().recordException(error)

                MaterialAlertDialogBuilder(requireContext()).apply {
                    setTitle("Couldn\u2019t open link")
                    setMessage("We couldn't find a web browser on your phone to open this link $url")
                    setPositiveButton("OK", null)
                }.create().show()
            }
        }

        @JvmStatic
        fun WebViewFragment.loadUrlWhenReady(url: String) {
            // Defer the load until the current page has finished loading.
            if (webView.progress != 100) {
                pendingUrl = url
            } else {
                webView.apply {
                    // The WebView is tracked again right before each immediate load.
                    FS.trackWebView(this)
                    loadUrl(url)
                }
            }
        }
    }
}
