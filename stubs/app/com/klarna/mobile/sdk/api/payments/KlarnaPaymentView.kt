// Stand-in for the Klarna Mobile SDK's payment view (package com.klarna.mobile.sdk; no registry
// here serves it). Only the members the app calls. It shows nothing and answers unpaid:
// authorize() reports not approved, unless a test has set [testAuthToken], which is then
// reported as an approved authorization.
package com.klarna.mobile.sdk.api.payments

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.klarna.mobile.sdk.api.KlarnaEnvironment

class KlarnaPaymentView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    var category: String? = null
    var environment: KlarnaEnvironment? = null
    var returnURL: String? = null
        private set
    var clientToken: String? = null
        private set

    private val callbacks = mutableSetOf<KlarnaPaymentViewCallback>()

    fun setReturnURL(url: String) {
        returnURL = url
    }

    fun registerPaymentViewCallback(callback: KlarnaPaymentViewCallback) {
        callbacks += callback
    }

    fun unregisterPaymentViewCallback(callback: KlarnaPaymentViewCallback) {
        callbacks -= callback
    }

    fun initialize(clientToken: String, returnUrl: String) {
        if (clientToken.isBlank()) {
            val error = KlarnaPaymentsSDKError(
                "InvalidClientTokenError", "The clientToken parameter can not be blank.", false, "Initialize", null, null,
            )
            callbacks.toList().forEach { it.onErrorOccurred(this, error) }
            return
        }
        this.clientToken = clientToken
        this.returnURL = returnUrl
        callbacks.toList().forEach { it.onInitialized(this) }
    }

    fun load(sessionData: String? = null) {
        callbacks.toList().forEach { it.onLoaded(this) }
    }

    fun authorize(autoFinalize: Boolean, sessionData: String? = null) {
        val token = testAuthToken
        callbacks.toList().forEach { it.onAuthorized(this, token != null, token, if (token != null) !autoFinalize else null) }
    }

    companion object {
        /** Set by a test to have authorize() approve with this token; null answers unpaid. */
        @JvmStatic
        var testAuthToken: String? = null
    }
}
