/*
 * Plugs Google Pay into express checkout as a payment method: startPayment finds the order's
 * Google Pay gateway and returns a state that asks the caller to launch GooglePayActivity for the
 * outstanding amount. When that activity finishes, onActivityResult turns the result code into a
 * PaymentStatus and then into a PaymentState. On success the token is read from the returned
 * PaymentData and sent, with the gateway name, to ExpressCheckoutRepository. Cancellation, Google
 * Pay errors and unexpected codes become cancelled or errored statuses, and each failure is
 * recorded through Errors first.
 */
package com.melnolor.expresscheckout.model

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import com.google.android.gms.wallet.AutoResolveHelper
import com.google.android.gms.wallet.PaymentData
import com.melnolor.R
import com.melnolor.common.errors.ApiException
import com.melnolor.common.errors.Errors
import com.melnolor.expresscheckout.gpay.GooglePayActivity
import com.melnolor.utils.GooglePayUtils
import com.norvotec.refactormodel.RefactorOrder
import com.norvotec.model.payment.GooglePayPaymentGateway
import kotlinx.parcelize.Parcelize
import org.json.JSONObject

@Suppress("RedundantOverride")
@Parcelize
class ExpressCheckoutPaymentMethodGooglePay : ExpressCheckoutPaymentMethod {
    /**
     * Equality and hashing rely on this fixed name alone, so every instance of this class compares
     * equal to every other.
     */
    override val name: String = "googlepay"
    override val analyticsName = "GooglePay"
    override val isEnabled = true
    override val showTitleInSummary = false
    override val imageSource = R.drawable.ic_google_pay_mark
    override fun title(context: Context): String = context.getString(com.norvotec.R.string.google_pay_title)
    override fun info(context: Context) = null
    override fun checkoutButtonStyle(order: RefactorOrder): CheckoutButtonStyle {
        return CheckoutButtonStyle.CustomBackground(
            R.drawable.checkout_googlepay,
            R.string.pay_with_google_pay
        )
    }

    override suspend fun startPayment(
        context: Application,
        order: RefactorOrder
    ): PaymentState {
        // Without a Google Pay gateway on the order, payment fails before any activity is
        // launched.
        val gateway = getGooglePayGateway(order) ?: return PaymentState.Failure("")
        // The gateway and outstanding amount are captured here, so the launched activity uses the
        // amount as it stood when payment started.
        return PaymentInFragment(
            gateway = gateway,
            leftToPay = order.getOutstandingAmount()
        )
    }

    private class PaymentInFragment(
        private val gateway: GooglePayPaymentGateway,
        private val leftToPay: Double
    ) : PaymentState.ContinueInNewActivity {
        override fun createIntent(context: Context): Intent {
            return GooglePayActivity.create(
                context = context,
                googlePayGateway = gateway,
                leftToPay = leftToPay
            )
        }

        override suspend fun onActivityResult(activity: Activity, resultCode: Int, data: Intent?): PaymentState {
            // The order-update callback is a no-op, so order updates passed to it during
            // processing are not acted on here.
            return handleActivityResult(GooglePayActivityResult(resultCode = resultCode, data = data), activity) {}
                .toPaymentState()
        }
    }

    companion object {
        private fun getGooglePayGateway(order: RefactorOrder): GooglePayPaymentGateway? {
            // A null gateways list or no matching entry both give null. With several Google Pay
            // gateways, the first one in list order wins, and the cast only narrows the type the
            // predicate already checked.
            return order.gateways?.firstOrNull { it is GooglePayPaymentGateway } as GooglePayPaymentGateway?
        }

        private suspend fun handleActivityResult(
                activityResult: GooglePayActivityResult,
                context: Context,
                onOrderUpdate: (RefactorOrder) -> Unit
        ): PaymentStatus {
            // Success goes on to token processing, while cancellation ends without recording an
            // error.
            return when (activityResult.resultCode) {
                Activity.RESULT_OK -> handleGooglePayAuthSuccess(
                    data = activityResult.data,
                    context = context,
                    onOrderUpdate = onOrderUpdate
                )
                Activity.RESULT_CANCELED -> PaymentStatus.UserCancelled
                AutoResolveHelper.RESULT_ERROR -> {
                    // The status can be null, in which case both the recorded message and the
                    // returned error text carry null.
                    val status = AutoResolveHelper.getStatusFromIntent(activityResult.data)
                    Errors._recordError(IllegalStateException("Got GPay error ${status?.statusCode}: ${status?.statusMessage}"))
                    PaymentStatus.Errored(status?.statusMessage)
                }
                else -> {
                    Errors._recordError(IllegalStateException("Unexpected GPay resultCode ${activityResult.resultCode}"))
                    PaymentStatus.Errored(null)
                }
            }
        }

        private suspend fun handleGooglePayAuthSuccess(
            data: Intent?,
            context: Context,
            onOrderUpdate: (RefactorOrder) -> Unit
        ): PaymentStatus {
            if (data == null) {
                Errors._recordError(IllegalStateException("GPay data is null"))
                return PaymentStatus.Errored(null)
            }
            // Both missing intent data and unparseable payment data end in a recorded error and an
            // Errored status with no message.
            val paymentData = PaymentData.getFromIntent(data)
            if (paymentData == null) {
                Errors._recordError(IllegalStateException("paymentData is null"))
                return PaymentStatus.Errored(null)
            }

            // The processing request carries exactly two string entries: the gateway name and the
            // token JSON string.
            val payload = HashMap<String, String>()
            payload["gateway"] = GooglePayUtils.getGooglePayGateway() ?: ""
            payload["token"] = getTokenJsonString(paymentData)
            return try {
                // Only ApiException is caught here, so any other exception thrown while processing
                // propagates to the caller.
                val response = ExpressCheckoutRepository().processPayment(payload, onOrderUpdate)
                handlePaymentResponse(response, onOrderUpdate)
            } catch (e: ApiException) {
                Errors.recordApiException(e)
                PaymentStatus.Errored(e.displayText(context))
            }
        }

        /**
         * The token is read from the path paymentMethodData, then tokenizationData, then token.
         * Because optString returns an empty string for a missing key, the fallback branch runs
         * only when one of the two enclosing objects is missing.
         */
        private fun getTokenJsonString(paymentData: PaymentData): String {
            val json = JSONObject(paymentData.toJson())
            return json.optJSONObject("paymentMethodData")
                ?.optJSONObject("tokenizationData")
                ?.optString("token")
                ?: run {
                    Errors._recordError(IllegalStateException("GPay token is null"))
                    ""
                }
        }
    }

    /**
     * Comparing names is enough to match instances, because the name is a constant.
     */
    override fun equals(other: Any?): Boolean {
        return if (other is ExpressCheckoutPaymentMethodGooglePay){
            name == other.name
        } else {
            false
        }
    }

    /**
     * The hash comes from the same name used by equals, which keeps the two consistent.
     */
    override fun hashCode(): Int {
        return this.name.hashCode()
    }
}
