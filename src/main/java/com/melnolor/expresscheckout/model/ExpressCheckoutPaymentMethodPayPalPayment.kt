/*
 * Runs a PayPal payment through the Braintree SDK in one of two ways. With a saved billing
 * agreement, it fetches a Braintree client token, collects device data and asks the repository to
 * charge the agreement at once. For a new PayPal payment, it fetches the token, builds a vault or
 * checkout PayPalRequest and returns a PaypalPaymentState, which the caller uses to launch
 * PayPalActivity. When that activity returns an account nonce, the nonce and fresh device data go
 * to the repository. Each repository step wraps errors in ResultOrFailure, rethrows cancellation
 * and records any other error.
 */
package com.melnolor.expresscheckout.model

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Parcel
import android.os.Parcelable
import com.braintreepayments.api.BraintreeClient
import com.braintreepayments.api.DataCollector
import com.braintreepayments.api.PayPalAccountNonce
import com.braintreepayments.api.PayPalCheckoutRequest
import com.braintreepayments.api.PayPalRequest
import com.braintreepayments.api.PayPalVaultRequest
import com.braintreepayments.api.PostalAddress
import com.melnolor.R
import com.melnolor.common.errors.Errors
import com.melnolor.common.errors.ResultOrFailure
import com.melnolor.common.errors.ResultOrFailure.Failure
import com.melnolor.common.errors.ResultOrFailure.Success
import com.melnolor.common.errors.toApiException
import com.melnolor.expresscheckout.paypal.PayPalPaymentOption
import com.melnolor.expresscheckout.paypal.PayPalActivity
import com.norvotec.refactormodel.RefactorOrder
import com.norvotec.refactorresponse.RefactorBraintreeTokenResponse
import java.util.concurrent.CancellationException
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Shared by the vault request for settled orders and by checkout requests that ask for a billing
 * agreement.
 */
private const val BILLING_AGREEMENT_DESCRIPTION: String = "Saving your PayPal details enables you to quickly order and pay for your future purchases at shop.example!"

/**
 * option chooses between the billing-agreement path and a new PayPal flow. slug is sent to the
 * repository as the gateway for every token fetch and payment.
 */
class ExpressCheckoutPaymentMethodPayPalPayment(
    private val option: PayPalPaymentOption,
    private val slug: String
) : ExpressCheckoutPaymentMethod {
    /**
     * equals and hashCode use this constant, so every instance compares equal regardless of option
     * or slug.
     */
    override val name: String = "braintree-payment"

    override val analyticsName: String = "PayPal"

    override val imageSource: Int?
        get() = R.drawable.ic_paypal

    override fun title(context: Context): String = ""

    override val showTitleInSummary: Boolean = false

    override fun info(context: Context): String? = null

    override val isEnabled: Boolean get() = true

    override fun checkoutButtonStyle(order: RefactorOrder): CheckoutButtonStyle {
        return CheckoutButtonStyle.Standard(
            R.string.button_pay_with_paypal,
            R.drawable.ic_checkout_paypal
        )
    }

    sealed class NonceResult {
        object UserCancelled : NonceResult()
        data class Error(val message: String?) : NonceResult()
        data class Nonce(
            val nonce: PayPalAccountNonce
        ) : NonceResult()
    }


    override suspend fun startPayment(
        context: Application,
        order: RefactorOrder
    ): PaymentState {
        // This when has no else branch, so these two cases cover every PayPalPaymentOption.
        // UseBillingAgreement returns straight away, while a new option is kept for building the
        // request and finishing the payment later.
        val newOption = when (val option = option) {
            is PayPalPaymentOption.UseBillingAgreement -> {
                return payUsingBillingAgreement(context, order)
            }
            is PayPalPaymentOption.NewPayPalPaymentOption -> option
        }

        // Only the client token is fetched here; no payment is made until PayPalActivity returns a
        // nonce.
        val response: ResultOrFailure<RefactorBraintreeTokenResponse, Throwable> = try {
            val response = ExpressCheckoutRepository().fetchBraintreeToken(slug)
            Success(response)
        } catch (throwable: Throwable) {
            Failure(throwable)
        }

        (response.exceptionOrNull() as? CancellationException)?.let { throw it }
        if (response.exceptionOrNull() != null) {
            Errors._recordError(response.exceptionOrNull() as Throwable)
        }

        return when (response) {
            is Failure -> {
                // A failed token fetch is turned into user-facing text through
                // toApiException().displayText.
                PaymentState.Failure(error = response.error.toApiException().displayText(context))
            }
            is Success -> {
                // A settled order gets a vault request with no amount. Otherwise a checkout
                // request charges the outstanding amount.
                val req = if (order.isSettled) {
                    // Vault the PayPal account for zero dollar orders.
                    zeroDollarPayPalRequest()
                } else {
                    paypalRequest(order, newOption)
                }
                // The token and option travel with the state so onActivityResult can finish the
                // payment once PayPalActivity returns.
                PaypalPaymentState(req, response.value.token, this, newOption)
            }
        }
    }

    /**
     * Charges the stored billing agreement without opening PayPalActivity. The request carries
     * use_billing_agreement, the order code (empty if null) and device data (empty if collection
     * gave null), but no nonce.
     */
    private suspend fun payUsingBillingAgreement(
        context: Application,
        order: RefactorOrder
    ): PaymentState {

        // The token fetch, client setup, device-data collection and payment all sit in one try. A
        // failure at any of these steps becomes a Failure with display text.
        val nonceResult: ResultOrFailure<PaymentState, Throwable> = try {
            val repository = ExpressCheckoutRepository()
            val braintreeToken = repository.fetchBraintreeToken(slug).token
            val braintreeClient = BraintreeClient(context, braintreeToken)

            val deviceData: String? = collectDeviceData(braintreeClient, context)

            Success(
                (
                    repository.processPayment(
                        mapOf(
                            "gateway" to slug,
                            "use_billing_agreement" to "True",
                            "order_code" to order.getOrderCode().orEmpty(),
                            "device_data" to (deviceData ?: "")
                        )
                    ) {
                        // The updated order is not used here.
                    }
                ).toPaymentState()
            )
        } catch (throwable: Throwable) {
            Failure(throwable)
        }

        (nonceResult.exceptionOrNull() as? CancellationException)?.let { throw it }
        if (nonceResult.exceptionOrNull() != null) {
            Errors._recordError(nonceResult.exceptionOrNull() as Throwable)
        }

        return when (nonceResult) {
            is Failure -> {
                PaymentState.Failure(error = nonceResult.error.toApiException().displayText(context))
            }

            is Success -> {
                nonceResult.value
            }
        }
    }

    /**
     * Called from PaypalPaymentState.onActivityResult with the nonce PayPalActivity returned.
     * Device data is collected with a new client built from the same token before the request map
     * is formed. Unlike the token-fetch paths, a failure here is returned as PaymentState.Failure
     * holding the failed result rather than display text.
     */
    private suspend fun processPaymentViaPaypalNonce(
        context: Application,
        braintreeToken: String,
        option: PayPalPaymentOption.NewPayPalPaymentOption,
        nonce: PayPalAccountNonce
    ): PaymentState {
        val braintreeClient = BraintreeClient(context, braintreeToken)

        val deviceData: String? = collectDeviceData(braintreeClient, context)

        val request = mapOf(
            "gateway" to slug,
            "flow" to option.flow,
            "payment_method" to option.fundingSource,
            "nonce" to nonce.string,
            "device_data" to (deviceData ?: "")
        )

        val paymentState: ResultOrFailure<PaymentState, Throwable> = try {
            val repository = ExpressCheckoutRepository()

            val payment = repository.processPayment(request) {
                // The updated order is not used here.
            }

            Success(payment.toPaymentState())
        } catch (throwable: Throwable) {
            Failure(throwable)
        }

        (paymentState.exceptionOrNull() as? CancellationException)?.let { throw it }
        if (paymentState.exceptionOrNull() != null) {
            Errors._recordError(paymentState.exceptionOrNull() as Throwable)
        }

        return when (paymentState) {
            is Failure -> {
                PaymentState.Failure(paymentState)
            }

            is Success -> {
                paymentState.value
            }
        }
    }

    /**
     * Bridges the callback-based DataCollector into a suspending call that resumes once with
     * either the device data or null. Errors are recorded rather than thrown, so payment continues
     * without device data.
     */
    private suspend fun collectDeviceData(
        braintreeClient: BraintreeClient,
        context: Context
    ): String? =
        suspendCancellableCoroutine { continuation ->
            val deviceDataCollector = DataCollector(braintreeClient)
            deviceDataCollector.collectDeviceData(context) { deviceData, exception ->
                when {
                    // Data wins even if an exception was also passed.
                    deviceData != null -> continuation.resume(deviceData)
                    exception != null -> {
                        Errors._recordError(Throwable("Error collecting device data", exception))
                        continuation.resume(null)
                    }

                    else -> {
                        Errors._recordError(IllegalStateException("No deviceData or error"))
                        continuation.resume(null)
                    }
                }
            }
        }

    /**
     * Carries the request, token, owning method and option across the activity launch, so the
     * result can be turned into a payment.
     */
    private class PaypalPaymentState(
        private val req: PayPalRequest,
        private val braintreeToken: String,
        private val method: ExpressCheckoutPaymentMethodPayPalPayment,
        private val option: PayPalPaymentOption.NewPayPalPaymentOption
    ) : PaymentState.ContinueInNewActivity {

        override fun createIntent(context: Context): Intent {
            return PayPalActivity.createIntent(
                context,
                req,
                braintreeToken
            )
        }

        override suspend fun onActivityResult(
            activity: Activity,
            resultCode: Int,
            data: Intent?
        ): PaymentState {
            // Both extras are read lazily, so a non-OK result code returns Cancelled without
            // touching the intent. On API 33 and above the typed getters are used; older versions
            // use the deprecated untyped ones.
            val exception by lazy {
                data?.extras?.let { extras ->
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        extras.getSerializable("error", Exception::class.java)
                    } else {
                        @Suppress("DEPRECATION")
                        extras.getSerializable("error") as? Exception
                    }
                }
            }

            val accountNonce by lazy {
                data?.let { d ->
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        d.getParcelableExtra("account_nonce", PayPalAccountNonce::class.java)
                    } else {
                        @Suppress("DEPRECATION")
                        d.getParcelableExtra<Parcelable>("account_nonce") as PayPalAccountNonce?
                    }
                }
            }

            // Checks run in order: result code, then error, then nonce. For example, RESULT_OK
            // with an "error" extra gives a Failure holding that exception, and the nonce is never
            // read. RESULT_OK with neither extra counts as Cancelled.
            return when {
                resultCode != Activity.RESULT_OK -> PaymentState.Cancelled()
                exception != null -> PaymentState.Failure(error = null, throwable = exception)
                accountNonce != null -> {
                    // accountNonce is a lazy delegate, so it can't be smart-cast after the null
                    // check, hence the !! below.
                    method.processPaymentViaPaypalNonce(
                        activity.application,
                        braintreeToken,
                        option,
                        accountNonce!!
                    )
                }

                else -> PaymentState.Cancelled()
            }
        }
    }

    private fun zeroDollarPayPalRequest(): PayPalRequest {
        return PayPalVaultRequest().apply {
            billingAgreementDescription = BILLING_AGREEMENT_DESCRIPTION
        }
    }

    private fun paypalRequest(
        order: RefactorOrder,
        option: PayPalPaymentOption.NewPayPalPaymentOption
    ): PayPalRequest {
        // The amount is the outstanding amount's toString. Currency, locale and shipping country
        // are fixed to AUD and AU, and intent "authorize" asks for an authorisation only. Pay
        // Later and the billing-agreement request follow the option. The shipping address is
        // prefilled from the order's name and address fields.
        return PayPalCheckoutRequest(order.getOutstandingAmount().toString()).apply {
            currencyCode = "AUD"
            localeCode = "AU"
            landingPageType = "login"
            displayName = "Northwind Order - ${order.getOrderCode()}"
            intent = "authorize"
            isShippingAddressRequired = true
            shouldOfferPayLater = option.isPayLater
            shouldRequestBillingAgreement = option.requestsBillingAgreement
            // The description is only set when an agreement is requested.
            if (option.requestsBillingAgreement) {
                billingAgreementDescription = BILLING_AGREEMENT_DESCRIPTION
            }

            shippingAddressOverride = PostalAddress().apply {
                recipientName = order.fullName
                postalCode = order.addressPostcode
                streetAddress = order.address
                extendedAddress = order.address2
                region = order.addressState
                locality = order.addressSuburb
                countryCodeAlpha2 = "AU"
            }
        }
    }

    override fun equals(other: Any?): Boolean {
        return other is ExpressCheckoutPaymentMethodPayPalPayment && name == other.name
    }

    override fun hashCode(): Int {
        return name.hashCode()
    }

    /**
     * option is written before slug, and createFromParcel reads them in the same order. Its !!
     * throws if either value is absent.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(option, flags)
        parcel.writeString(slug)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * A companion object named CREATOR makes Kotlin emit a static CREATOR field on the class,
     * which is where Parcelable looks for the creator.
     */
    companion object CREATOR : Parcelable.Creator<ExpressCheckoutPaymentMethodPayPalPayment> {
        override fun createFromParcel(parcel: Parcel): ExpressCheckoutPaymentMethodPayPalPayment {
            return ExpressCheckoutPaymentMethodPayPalPayment(
                parcel.readParcelable(ExpressCheckoutPaymentMethodPayPalPayment::class.java.classLoader)!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<ExpressCheckoutPaymentMethodPayPalPayment?> {
            return arrayOfNulls(size)
        }
    }
}
