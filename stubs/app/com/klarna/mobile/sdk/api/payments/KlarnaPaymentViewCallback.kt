// Stand-in for the Klarna Mobile SDK's payment view callback (see KlarnaPaymentView.kt).
package com.klarna.mobile.sdk.api.payments

/**
 * Empty default bodies here, while the SDK's interface leaves each method abstract.
 */
interface KlarnaPaymentViewCallback {
    fun onInitialized(view: KlarnaPaymentView) {}
    fun onLoaded(view: KlarnaPaymentView) {}
    fun onLoadPaymentReview(view: KlarnaPaymentView, showForm: Boolean) {}
    fun onAuthorized(view: KlarnaPaymentView, approved: Boolean, authToken: String?, finalizeRequired: Boolean?) {}
    fun onReauthorized(view: KlarnaPaymentView, approved: Boolean, authToken: String?) {}
    fun onFinalized(view: KlarnaPaymentView, approved: Boolean, authToken: String?) {}
    fun onErrorOccurred(view: KlarnaPaymentView, error: KlarnaPaymentsSDKError) {}
}
