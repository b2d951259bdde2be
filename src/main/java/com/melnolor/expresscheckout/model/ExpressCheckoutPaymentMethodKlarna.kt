/*
 * Handles the Klarna express checkout payment method, with the gateway slug as its only state; the
 * slug is also the only value written to a Parcel. startPayment fetches a Klarna client token for
 * the slug and returns a state that shows the Klarna UI in a fragment. When the fragment returns,
 * onResult routes the result. Success submits the auth token to the backend, and either error
 * navigates back, refreshes the order and returns an error status. Instances come from fromOrder,
 * which reads the order's gateways, or from CREATOR when a Parcel is restored.
 */
package com.melnolor.expresscheckout.model

import android.app.Application
import com.norvotec.model.payment.KlarnaPaymentGateway
import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import androidx.fragment.app.Fragment
import com.klarna.mobile.sdk.api.KlarnaLoggingLevel
import com.klarna.mobile.sdk.api.KlarnaMobileSDKCommon
import com.melnolor.R
import com.melnolor.common.errors.ApiException
import com.melnolor.common.errors.Errors
import com.melnolor.common.errors.ResultOrFailure
import com.melnolor.common.errors.toApiException
import com.melnolor.expresscheckout.PaymentStateFragment
import com.melnolor.expresscheckout.ui.expresscheckout.ExpressCheckoutKlarnaPaymentFragment
import com.norvotec.refactormodel.RefactorOrder
import com.norvotec.refactorresponse.RefactorKlarnaTokenResponse
import java.util.concurrent.CancellationException

class ExpressCheckoutPaymentMethodKlarna(
    private val slug: String
) : ExpressCheckoutPaymentMethod {

    init {
        // Runs on every construction, including Parcel restores, and turns Klarna SDK logging off
        // for the whole process.
        KlarnaMobileSDKCommon.loggingLevel = KlarnaLoggingLevel.Off
    }

    override val imageSource: Int
        get() = R.drawable.ic_klarna

    override fun checkoutButtonStyle(order: RefactorOrder): CheckoutButtonStyle {
        return CheckoutButtonStyle.Standard(R.string.button_pay_with_klarna)
    }

    override fun title(context: Context) = context.getString(R.string.klarna_title)

    override fun info(context: Context): String? = null

    override val showTitleInSummary: Boolean
        get() = false

    override val isEnabled: Boolean
        get() = true

    override val name: String
        get() = KLARNA_NAME

    override val analyticsName: String
        get() = "Klarna"

    override suspend fun startPayment(context: Application, order: RefactorOrder): PaymentState {
        // Any throwable, including cancellation, is caught here and wrapped as Failure, so it can
        // be checked below before the result is mapped.
        val result: ResultOrFailure<RefactorKlarnaTokenResponse, Throwable> = try {
            val repository = ExpressCheckoutRepository()
            ResultOrFailure.Success(repository.fetchKlarnaToken(slug))
        } catch (throwable: Throwable) {
            ResultOrFailure.Failure(throwable)
        }
        val error = result.exceptionOrNull()
        // Cancellation has to reach the calling coroutine
        if (error is CancellationException) throw error
        // Non-cancellation failures are recorded before being turned into user-facing text in the
        // Failure branch.
        if (error != null) Errors._recordError(error)
        return when (result) {
            is ResultOrFailure.Failure -> PaymentState.Failure(result.error.toApiException().displayText(context))
            is ResultOrFailure.Success -> KlarnaFragmentPaymentState(result.value.client_token, this)
        }
    }

    /**
     * Equality ignores the slug, so any two Klarna methods compare equal; hashCode agrees because
     * it hashes the constant name.
     */
    override fun equals(other: Any?): Boolean = other is ExpressCheckoutPaymentMethodKlarna

    override fun hashCode(): Int = name.hashCode()

    private class KlarnaFragmentPaymentState(
        private val clientToken: String,
        private val method: ExpressCheckoutPaymentMethodKlarna
    ) : PaymentState.ContinueInFragment<KlarnaResult> {

        override fun createFragment(): PaymentStateFragment<KlarnaResult> {
            return ExpressCheckoutKlarnaPaymentFragment.newInstance(clientToken)
        }

        override suspend fun onFragmentResult(
            fragment: PaymentStateFragment<*>,
            result: KlarnaResult?
        ): PaymentState {
            // A null result means the fragment produced no outcome, which is treated as a
            // cancellation rather than an error.
            if (result == null) return PaymentState.Cancelled()
            val application = fragment.asAndroidFragment().requireActivity().application
            // Passing a null fragment means neither error path calls onBackPressed here, and the
            // empty lambda discards any updated order.
            val paymentStatus = method.onResult(result, application, null) {}
            return paymentStatus.toPaymentState()
        }
    }

    private suspend fun onResult(
        result: KlarnaResult,
        context: Application,
        fragment: Fragment?,
        onOrderUpdate: (RefactorOrder) -> Unit
    ): PaymentStatus {
        // Because this when is used as an expression with no else branch, the compiler requires it
        // to cover every KlarnaResult case.
        return when (result) {
            is KlarnaResult.Success -> {
                // On success proceed to backend to finish the payment process
                submitPayment(result.authToken, context, fragment, onOrderUpdate)
            }

            is KlarnaResult.CreditNotApprovedError -> {
                // A declined credit check and an SDK error take the same path, differing only in
                // the message they pass on.
                onPaymentError(result.message, fragment, onOrderUpdate)
            }

            is KlarnaResult.KlarnaSdkError -> {
                onPaymentError(result.message, fragment, onOrderUpdate)
            }
        }
    }

    /**
     * Handles errors that occur during the Klarna authorization or payment process.
     *
     * @param message The error message to display to the user
     * @param fragment The fragment to navigate back from
     * @return PaymentStatus.Errored with the error message
     */
    private suspend fun onPaymentError(
        message: String,
        fragment: Fragment?,
        onOrderUpdate: (RefactorOrder) -> Unit,
    ): PaymentStatus {
        // The back navigation runs before the order refresh, and it does nothing when the fragment
        // or its activity is null.
        fragment?.activity?.onBackPressed()
        // fetchUpdatedOrder catches and records ApiException itself, so Errored is still returned
        // when the refresh fails.
        fetchUpdatedOrder(onOrderUpdate)
        return PaymentStatus.Errored(message)
    }

    /**
     * Submits the payment to the backend after receiving a successful Klarna authorization.
     *
     * @param authToken The authorization token from Klarna
     * @param context The application context
     * @param fragment The fragment to navigate back from on error
     * @return PaymentStatus from the payment response, or Errored if the submission fails
     */
    private suspend fun submitPayment(
        authToken: String,
        context: Application,
        fragment: Fragment?,
        onOrderUpdate: (RefactorOrder) -> Unit,
    ): PaymentStatus {
        return try {
            val repository = ExpressCheckoutRepository()
            // The same callback is given to the repository, so order updates can also arrive
            // during submission.
            val response = repository.submitKlarnaPayment(authToken, slug, onOrderUpdate)
            return handlePaymentResponse(response, onOrderUpdate)
        } catch (exception: ApiException) {
            Errors.recordApiException(exception)
            fragment?.activity?.onBackPressed()
            PaymentStatus.Errored(exception.displayText(context))
        }
    }

    private suspend fun fetchUpdatedOrder(onOrderUpdate: (RefactorOrder) -> Unit) {
        try {
            val repository = ExpressCheckoutRepository()
            val response = repository.fetchExistingOrder()
            // The fetched order is passed straight to the callback; any ApiException skips the
            // callback and is only recorded.
            response.let { order ->
                onOrderUpdate(order)
            }
        } catch (exception: ApiException) {
            Errors.recordApiException(exception)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // createFromParcel reads back this single string, and its !! relies on the slug having
        // been written non-null.
        dest.writeString(slug)
    }

    companion object {

        const val KLARNA_NAME = "klarna"

        fun fromOrder(order: RefactorOrder) : ExpressCheckoutPaymentMethodKlarna? {
            // Takes the first Klarna gateway. It returns null when gateways is null, when no
            // gateway is a Klarna gateway, or when that gateway has no slug.
            val gateway = order.gateways?.firstOrNull { it is KlarnaPaymentGateway }
                ?: return null
            val slug = gateway.slug
                ?: return null
            return ExpressCheckoutPaymentMethodKlarna(slug)
        }

        @JvmField
        val CREATOR = object : Parcelable.Creator<ExpressCheckoutPaymentMethodKlarna> {

            override fun createFromParcel(source: Parcel): ExpressCheckoutPaymentMethodKlarna {
                return ExpressCheckoutPaymentMethodKlarna(
                    slug = source.readString()!!,
                )
            }

            override fun newArray(size: Int): Array<ExpressCheckoutPaymentMethodKlarna?> {
                return arrayOfNulls(size)
            }
        }
    }
}
