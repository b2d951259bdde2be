package com.melnolor.expresscheckout.model

import android.app.Activity
import android.content.Context
import android.os.Parcel
import androidx.activity.result.ActivityResult
import com.google.android.gms.wallet.PaymentData
import com.selviren.mobile.sdk.api.KlarnaEnvironment
import com.selviren.mobile.sdk.api.component.KlarnaComponentKt
import com.selviren.mobile.sdk.api.payments.KlarnaPaymentView
import com.selviren.mobile.sdk.api.payments.KlarnaPaymentsSDKError
import com.selviren.mobile.sdk.core.analytics.model.AnalyticsEvent
import com.selviren.mobile.sdk.core.analytics.model.payload.payments.ClientTokenPayload
import com.selviren.mobile.sdk.core.communication.WebViewMessage
import com.selviren.mobile.sdk.core.communication.extensions.ParamsExtensionsKt
import com.selviren.mobile.sdk.core.constants.PaymentsActions
import com.selviren.mobile.sdk.core.di.SdkComponentExtensionsKt
import com.selviren.mobile.sdk.core.log.LogExtensionsKt
import com.selviren.mobile.sdk.core.payments.PaymentsActionState
import com.selviren.mobile.sdk.core.util.ParserUtil
import com.selviren.mobile.sdk.core.util.jwt.JWTUtils
import com.selviren.mobile.sdk.core.util.platform.StringEncodingExtensionsKt
import com.newrelic.agent.android.instrumentation.GsonInstrumentation

/**
 * Turns the Google Pay activity result into the next state: a success wrapping the parsed
 * PaymentData, or Cancelled for anything else.
 */
internal fun GooglePayState.onPaymentResult(
    updatePaymentState: (ExpressCheckoutStateView) -> Unit,
    result: ActivityResult,
) {
    // Any result code other than RESULT_OK is handled as if there were no data, so a dismissed or
    // failed sheet ends in Cancelled, not an error state.
    val data = result.data?.takeIf { result.resultCode == Activity.RESULT_OK }
    val paymentData: PaymentData? = if (data != null) {
        // Unmarshal the parcelled PaymentData extra returned by Google Pay
        val creator = PaymentData.CREATOR
        val bytes = data.getByteArrayExtra("com.google.android.gms.wallet.PaymentData")
        // A missing byte extra also ends in Cancelled.
        if (bytes == null) {
            null
        } else {
            l3.x_2.j(creator)
            val parcel = Parcel.obtain()
            parcel.unmarshall(bytes, 0, bytes.size)
            // unmarshall leaves the read position at the end of the data. It must be rewound to 0
            // before createFromParcel can read from the start.
            parcel.setDataPosition(0)
            val parcelable = creator.createFromParcel(parcel)
            parcel.recycle()
            parcelable
        }
    } else {
        null
    }

    updatePaymentState(
        if (paymentData != null) {
            CallbackAsyncComposePaymentState(GooglePaySuccessState(paymentData, this))
        } else {
            Cancelled(null)
        }
    )
}

/**
 * Builds a Klarna payment view for this state's client token and asks it to initialise. The
 * callback is registered last, on every branch.
 */
internal fun KlarnaPaymentState.createPaymentView(
    context: Context,
    callback: KlarnaAuthCallback,
): KlarnaPaymentView {
    val paymentView = KlarnaPaymentView(context)
    paymentView.category = "pay_later"
    // Production only when the API client reports production; every other case uses staging.
    paymentView.environment =
        if (ctx.apiClient.isProduction()) KlarnaEnvironment.PRODUCTION
        else KlarnaEnvironment.STAGING

    val clientToken = clientToken
    val paymentViewController = paymentView.g
    if (paymentViewController == null) {
        paymentView.b(null, false, PaymentsActions.Initialize.name, null)
    } else if (KlarnaComponentKt.a(paymentViewController)) {
        paymentView.b(paymentView.g, true, PaymentsActions.Initialize.name, null)
    } else if (clientToken.isBlank()) {
        val sessionId = paymentView.g?.d?.let { it.a.a }
        paymentView.c(
            paymentView,
            KlarnaPaymentsSDKError(
                "InvalidClientTokenError",
                "The clientToken parameter can not be blank.",
                false,
                "Initialize",
                null,
                sessionId
            )
        )
    } else {
        paymentView.setReturnURL("shopklarna://www.shop.example")
        // The callback collection is read while holding its own lock.
        val hasCallbacks = synchronized(paymentView.`getCallbacks$klarna_mobile_sdk_basicRelease`()) {
            paymentView.`getCallbacks$klarna_mobile_sdk_basicRelease`().isNotEmpty()
        }
        if (!hasCallbacks) {
            SdkComponentExtensionsKt.b(
                paymentView.g,
                AnalyticsEvent.Companion.a("noCallbackRegistered", "No callback registered.")
            )
        }

        // Decode the payload part of the client token JWT
        val payload: ClientTokenPayload? = try {
            if (clientToken.isBlank()) {
                throw Exception("JWT value was null or blank.")
            }
            // A JWT is header.payload.signature. For example, "h.p.s" gives three parts with
            // parts[1] = "p", while "h.p" gives two parts and is rejected.
            val parts = clientToken.split('.')
            if (parts.size != 3) {
                throw Exception("Invalid JWT value. Should have 3 parts but had ${parts.size}.")
            }
            val payloadJson = StringEncodingExtensionsKt.a(parts[1])
            payloadJson?.let { GsonInstrumentation.fromJson(ParserUtil.a(), it, ClientTokenPayload::class.java) }
                ?: throw Exception("Invalid JWT value. Failed to decode the payload part.")
        } catch (e: Throwable) {
            LogExtensionsKt.c(6, JWTUtils.a, "Failed to decode JWT payload value. Error: " + e.message, null)
            null
        }
        androidx.compose.ui.layout.M_2.x(payload)

        KlarnaPaymentView.a(paymentView, PaymentsActions.Initialize, null, 48)
        val paymentController = paymentView.g
        if (paymentController != null) {
            // Uses the same return URL that was passed to setReturnURL above.
            val params = mapOf(
                "actionType" to "initialize",
                "clientToken" to clientToken,
                "returnUrl" to "shopklarna://www.shop.example"
            )
            val message = WebViewMessage(
                "actionToComponent",
                "Native",
                "KlarnaPaymentsWrapper",
                WebViewMessage.Companion.a(),
                params
            )
            val action = ParamsExtensionsKt.a(message.params)
            if (action != null) {
                // The action is marked pending before the message is posted to the component.
                paymentController.a(action, PaymentsActionState.PENDING)
            }
            paymentController.n.b.y(message)
        }
    }

    paymentView.d(callback)
    return paymentView
}
