package com.melnolor.auth.paypal

import android.app.Activity
import android.net.Uri
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.lifecycle.lifecycleScope
import com.franmontiel.persistentcookiejar.PersistentCookieJar
import com.norvotec.api.ApiClient
import kotlinx.coroutines.launch
import okhttp3.Cookie

class PaypalWebViewClient(val activity: PaypalLoginActivity,
						  val redirectUrl: String) : WebViewClient() {
	private var redirectHandled = false

	override fun onPageFinished(view: WebView?, url: String?) {
		activity.binding.progressWebView.visibility = View.GONE
	}

	override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
		val url: String = request.url.toString()
		// After the redirect has loaded, any later navigation ends the flow. Cookies are synced
		// before the customer is fetched, so the fetch sends the new session.
		if (redirectHandled) {
			// We've already seen the redirect - finish the login instead of loading the new page
			activity.binding.progressWebView.visibility = View.VISIBLE
			activity.lifecycleScope.launch {
				updateCookiesForApiClient()
				// A fetch that throws is reported as result 100, the same as an unauthenticated
				// customer.
				val result = runCatching { activity.customerSource.fetchCustomer() }
				if (result.getOrNull()?.authenticated == true) activity.setResult(Activity.RESULT_OK)
				else activity.setResult(100)
				activity.finish()
			}
			return true
		}

		// This is a substring match, so the redirect URL anywhere in the address counts.
		if (url.contains(redirectUrl)) {
			// We've hit the redirect - check it for an error before continuing

			// Try to get an error message if possible
			val error = Uri.parse(url)?.getQueryParameter("error")
			if (!error.isNullOrBlank()) {
				// Something has gone wrong - report the failure
				activity.setResult(100)
				activity.finish()
				return true
			}
			// The redirect page itself still loads. Only the next navigation is intercepted.
			redirectHandled = true
		}
		return super.shouldOverrideUrlLoading(view, request)
	}

	// Copies the WebView's cookies for the API host into the API client's cookie jar
	private fun updateCookiesForApiClient() {
		val newApiClient: ApiClient = activity.apiClient
		val httpUrl = newApiClient.baseUrl
		val cookieJar: PersistentCookieJar = newApiClient.state.value.cookieJar

		// Cookies are indexed by name so an unchanged cookie keeps its stored attributes rather
		// than the bare name=value parsed from the WebView.
		val allCookies = cookieJar.loadForRequest(httpUrl).associateBy { it.name }
		val cookieManager = android.webkit.CookieManager.getInstance()
		val url = httpUrl.toString()
		// A null cookie string becomes a single empty entry, which Cookie.parse rejects, so
		// nothing is saved.
		val newCookies = cookieManager.getCookie(url).orEmpty().splitToSequence(';')
			.mapNotNull { header ->
				val parsed = Cookie.parse(httpUrl, header.trim()) ?: return@mapNotNull null
				val stored = allCookies[parsed.name]
				if (stored != null && stored.value == parsed.value) stored else parsed
			}
			.toList()

		cookieJar.saveFromResponse(httpUrl, newCookies)
	}
}
