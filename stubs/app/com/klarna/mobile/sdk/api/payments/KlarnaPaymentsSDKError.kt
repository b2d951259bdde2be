// Stand-in for the Klarna Mobile SDK's payments error (see KlarnaPaymentView.kt).
package com.klarna.mobile.sdk.api.payments

class KlarnaPaymentsSDKError(
    val name: String,
    val message: String,
    val isFatal: Boolean,
    val action: String?,
    val invalidFields: List<String>?,
    val sessionId: String?,
)
