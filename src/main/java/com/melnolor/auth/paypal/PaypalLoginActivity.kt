package com.melnolor.auth.paypal

import android.annotation.SuppressLint
import android.app.Activity
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.melnolor.databinding.ActivityPaypalLoginBinding
import com.melnolor.manager.AppConfigManager
import com.norvotec.api.ApiClient
import com.norvotec.api.EnvironmentProvider
import customer.CustomerSource

/**
 * PayPal sign-in (A11) in a web view: loads the PayPal backend URL of the social auth service and
 * hands over to PaypalWebViewClient, which ends with RESULT_OK once the shop reports the customer
 * signed in, or 100 on failure. Started through SocialCallbacks.signInWithPayPal.
 */
class PaypalLoginActivity : AppCompatActivity() {

    val customerSource: CustomerSource by lazy(PaypalLoginActivityInjectCustomerSource(this, null, null))
    val apiClient: ApiClient by lazy(PaypalLoginActivityInjectApiClient(this, null, null))
    val appConfigManager: AppConfigManager by lazy(PaypalLoginActivityInjectAppConfigManager(this, null, null))
    val environmentProvider: EnvironmentProvider by lazy(PaypalLoginActivityInjectEnvironmentProvider(this, null, null))

    lateinit var binding: ActivityPaypalLoginBinding

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPaypalLoginBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Without a PayPal backend in the social auth service there is nothing to sign in with.
        val authUrl = appConfigManager.socialAuthState.value?.backends?.PayPal?.url
        if (authUrl == null) {
            setResult(100)
            finish()
            return
        }
        // The backend sends the browser back to the shop's own host once PayPal has answered.
        val redirectUrl = apiClient.baseUrl.host
        binding.webView.settings.javaScriptEnabled = true
        binding.webView.settings.domStorageEnabled = true
        binding.webView.webViewClient = PaypalWebViewClient(this, redirectUrl)
        binding.webView.loadUrl(authUrl)
    }

    override fun onBackPressed() {
        // Back steps through the web pages first; leaving the flow cancels it.
        if (binding.webView.canGoBack()) {
            binding.webView.goBack()
        } else {
            setResult(Activity.RESULT_CANCELED)
            super.onBackPressed()
        }
    }
}
