/*
 * Runs the 3DS challenge page in a WebView: the API session cookie is copied into the WebView
 * cookie store, then MD, PaReq and TermUrl are POSTed as a form to the issuer URL. These steps run
 * in order inside one coroutine, cookies first, and the client is attached before the post so it
 * sees the first load. ThreeDSWebViewClient receives this fragment, and webView, progressBar and
 * checkoutService are internal so code in this package can reach them. checkIfCompleted follows a
 * final URL and passes the resulting PaymentStatus to the parent, while back actions pass null.
 */
package com.melnolor.expresscheckout.threeDS

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.WebView
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.melnolor.R
import com.melnolor.checkout.CheckoutFragment
import com.melnolor.expresscheckout.PaymentStateFragment
import com.melnolor.expresscheckout.model.ExpressCheckoutAnalytics
import com.melnolor.expresscheckout.model.PaymentStatus
import com.melnolor.checkout.CheckoutRepository
import com.melnolor.expresscheckout.ui.expresscheckout.nav.ExpressCheckoutFragmentHeight
import com.melnolor.expresscheckout.ui.expresscheckout.nav.ExpressCheckoutFragmentHeightPreference
import com.melnolor.expresscheckout.ui.expresscheckout.nav.ExpressCheckoutNavFragment
import com.melnolor.utils.BackPressHandler
import com.norvotec.api.ApiClient
import com.norvotec.api.ApiClient.Companion.findCookie
import app.util3.CommonHelpers
import com.norvotec.refactorresponse.RefactorThreeDSAuthentication
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import reporting.ErrorReporter
import java.net.URLEncoder
import java.util.Date

class ThreeDSWebViewFragment :
    ExpressCheckoutNavFragment("3ds_webview", ExpressCheckoutFragmentHeight.SHORT, ExpressCheckoutFragmentHeightPreference.PREFER_SHORT),
    BackPressHandler, PaymentStateFragment<PaymentStatus> {

    override fun asAndroidFragment(): Fragment = this
    /**
     * Unlike the alert screen, this getter uses !!, so reading it while no CheckoutFragment is the parent
     * throws.
     */
    val analytics: ExpressCheckoutAnalytics
        get() =
            (parentFragment as CheckoutFragment?)!!.checkoutViewModel.analytics

    /**
     * analytics throws here when the parent is not a CheckoutFragment, before the safe call below
     * is reached.
     */
    override fun onBackPressed(): Boolean {
        analytics.trackBackFrom3DSWebView(physicalBackButton = true)
        (parentFragment as? CheckoutFragment)?.handleStepResult(this, null)
        return false
    }

    private val apiClient: ApiClient by inject()

    internal val checkoutService by inject<CheckoutRepository>()

    private val webViewClient = ThreeDSWebViewClient(this)

    internal lateinit var webView: WebView
    internal lateinit var progressBar: ProgressBar
    private lateinit var backButton: ImageButton
    private lateinit var cardTypeImage: ImageView
    private lateinit var authData: RefactorThreeDSAuthentication

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        val view = inflater.inflate(R.layout.fragment_threed_secure_webview, container, false)
        webView = view.findViewById(R.id.webView)
        progressBar = view.findViewById(R.id.progressBar)
        backButton = view.findViewById(R.id.back_button)
        cardTypeImage = view.findViewById(R.id.background_image)
        // Throws when the arguments or the "data" parcelable are missing; the key matches
        // newInstance.
        authData = arguments?.let { CommonHelpers.getParcelableCompat(it, "data", RefactorThreeDSAuthentication::class.java) }!!

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        backButton.setOnClickListener {
            analytics.trackBackFrom3DSWebView(physicalBackButton = false)
            (parentFragment as? CheckoutFragment)?.handleStepResult(this, null)
        }

        cardTypeImage.setCardTypeImage(authData.paymentMethod)
        // lifecycleScope is cancelled when the fragment is destroyed, so leaving during the
        // one-second cookie wait skips the post.
        lifecycleScope.launch {

            // Finishes before the post, so the session cookie is stored first; when no session
            // cookie exists it returns early and the post still happens.
            setCookies()
            // Form values must be URL-encoded, e.g. "a+b/c=" becomes "a%2Bb%2Fc%3D".
            val mdEncoded = URLEncoder.encode(authData.md, "UTF-8")
            val paReqEncoded = URLEncoder.encode(authData.paRequest, "UTF-8")
            // baseURL (without its trailing slash) and returnUrl are joined with exactly one "/",
            // so returnUrl should not start with its own slash.
            val termUrl = apiClient.baseURL + "/" + authData.rawReturnUrl
            // Encoded as a whole because it is a form value, e.g. "a/b?x=1" becomes
            // "a%2Fb%3Fx%3D1".
            val termUrlEncoded = URLEncoder.encode(termUrl, "UTF-8")
            val postData = "MD=$mdEncoded&PaReq=$paReqEncoded&TermUrl=$termUrlEncoded"

            webView.webViewClient = webViewClient

            // The !! throws when the authentication data has no issuer URL.
            val issuerUrl = authData.issuerUrl!!
            webView.postUrl(issuerUrl, postData.toByteArray())
            // The WebView is shown only once the request has started.
            webView.visibility = View.VISIBLE
        }
    }

    private suspend fun setCookies() {
        // Set before the early return, so JavaScript is on even without a session cookie.
        webView.settings.javaScriptEnabled = true
        val sessionCookie = apiClient.findCookie("sessionid")
        if (sessionCookie == null) {
            val ex = IllegalStateException("No sessionCookie")
            ErrorReporter.getInstance().reportError(ex)
            return
        }

        // Clears stored and session cookies, with no completion callbacks, before the session
        // cookie is added below.
        val cookieManager = CookieManager.getInstance().apply {
            removeAllCookies(null)
            setAcceptCookie(true)
            acceptThirdPartyCookies(webView)
            removeSessionCookies(null)
        }
        // Wait a second after clearing the cookies before setting the session cookie
        delay(1000)
        val url = apiClient.baseUrl.toString()
        // Expires one hour ahead: 60 * 60 * 1000 = 3,600,000 ms, written in Date.toString form.
        val cookieExpDate = "${Date(Date().time + 60 * 60 * 1000)}"
        val cookieString = "${sessionCookie.name}=${sessionCookie.value}; expires=$cookieExpDate; " +
            " path=/"
        // Set for the API base URL with path=/ so it applies to every path on that host.
        cookieManager.setCookie(url, cookieString)
    }

    companion object {
        fun newInstance(auth: RefactorThreeDSAuthentication) = ThreeDSWebViewFragment().apply {
            arguments = Bundle().apply {
                putParcelable("data", auth)
            }
        }
    }
}
