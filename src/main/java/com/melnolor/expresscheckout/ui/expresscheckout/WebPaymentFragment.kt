/*
 * Shows a buy-now-pay-later payment page in a WebView and passes its outcome to the parent
 * checkout. The spec and url come from the arguments set by newInstance. Cached API cookies are
 * copied into the WebView before the page loads. Results go up through notifyResult, paired with
 * the order that checkIfComplete may have stored, and the close button reports UserCancelled.
 * binding exists only between onCreateView and onDestroyView.
 */
package com.melnolor.expresscheckout.ui.expresscheckout

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import androidx.fragment.app.Fragment
import com.fullstory.FS
import com.melnolor.checkout.CheckoutFragment
import com.melnolor.checkout.CheckoutRepository
import com.melnolor.R
import com.melnolor.databinding.FragmentWebPaymentBinding
import com.melnolor.expresscheckout.PaymentStateFragment
import com.melnolor.expresscheckout.model.PaymentStatus
import com.melnolor.expresscheckout.ui.expresscheckout.bnpl.BnplSpecification
import com.melnolor.expresscheckout.ui.expresscheckout.nav.ExpressCheckoutNavFragment
import com.melnolor.utils.BackPressHandler
import com.norvotec.api.ApiClient
import com.norvotec.refactormodel.RefactorOrder
import app.util3.CommonHelpers
import org.koin.android.ext.android.inject

class WebPaymentFragment : ExpressCheckoutNavFragment("web_payment"), BackPressHandler,
    PaymentStateFragment<Pair<PaymentStatus, RefactorOrder?>> {
    private val apiClient by inject<ApiClient>()
    internal val checkoutService by inject<CheckoutRepository>()
    private lateinit var spec: BnplSpecification
    private lateinit var url: String
    internal var binding: FragmentWebPaymentBinding? = null
    internal var order: RefactorOrder? = null
    /**
     * The status is delivered only when the parent is a CheckoutFragment and is silently dropped
     * otherwise. It is paired with whatever order has been captured so far, which may still be
     * null.
     */
    fun notifyResult(it: PaymentStatus) {
        val checkoutFragment: CheckoutFragment? = parentFragment as? CheckoutFragment
        checkoutFragment?.handleStepResult(this, it to order)
    }
    private val chromeClient = ExternalLinkChromeClient()
    private val webViewClient = PaymentWebViewClient(this)

    override fun asAndroidFragment(): Fragment = this

    /**
     * The press is consumed only while the page has history to go back through. Returning false
     * lets the host handle it, and the same happens once the view has been destroyed.
     */
    override fun onBackPressed(): Boolean {
        binding?.webView?.let {
            if (it.canGoBack()) {
                it.goBack()
                return true
            }
        }
        return false
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The non-null assertions make missing arguments fail at creation, so the arguments must
        // use the keys that newInstance writes.
        spec = CommonHelpers.getParcelableCompat(requireArguments(), "bnplSpec", BnplSpecification::class.java)!!
        url = requireArguments().getString("url")!!
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val root = inflater.inflate(R.layout.fragment_web_payment, container, false)
        // bind throws naming the first missing view, for example R.id.titleTextView.
        val binding = FragmentWebPaymentBinding.bind(root)
        this.binding = binding
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The WebView is destroyed before binding is cleared. With binding null, the later pause,
        // resume and back calls do nothing.
        binding?.webView?.destroy()
        binding = null
    }

    override fun onPause() {
        super.onPause()
        // The fragment lifecycle is mirrored onto the WebView, and the call is skipped when no
        // view exists.
        binding?.webView?.onPause()
    }

    override fun onResume() {
        super.onResume()
        binding?.webView?.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The assertion holds because onCreateView has already set binding by the time this runs.
        binding!!.apply {
            backButton.setOnClickListener(CloseClickListener(this@WebPaymentFragment))
            titleTextView.text = spec.title
            val pageUrl = url
            loadingView.visibility = View.VISIBLE
            webView.apply {
                FS.setWebViewClient(this, this@WebPaymentFragment.webViewClient)
                webChromeClient = chromeClient
                settings.setSupportMultipleWindows(true)
                settings.javaScriptEnabled = true
                settings.domStorageEnabled = true
                settings.setSupportMultipleWindows(true)
                apiClient.state.value.cookieCache.forEach {
                    if (!ApiClient.hiddenPaths.contains(it.name)) {
                        val url = "https://" + it.domain
                        CookieManager.getInstance().setCookie(url, it.toString())
                    }
                }
                // A consent cookie is preset on this host before the page loads.
                CookieManager.getInstance().setCookie(
                    "https://retailer.myopenpay.com.au",
                    "openpay_cookie_consent_20190101=dismiss"
                )
                // The cookies are flushed before loadUrl, so they are written out ahead of the
                // first page request.
                CookieManager.getInstance().flush()
                FS.trackWebView(this)
                loadUrl(pageUrl)
                visibility = View.VISIBLE
            }
        }
    }

    companion object {
        /**
         * The arguments are stored under the same keys that onCreate reads.
         */
        fun newInstance(bnpl: BnplSpecification, url: String) = WebPaymentFragment().apply {
            arguments = Bundle().apply {
                putParcelable("bnplSpec", bnpl)
                putString("url", url)
            }
        }
    }
}
