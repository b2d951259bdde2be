/*
 * Finalises a PayPal payment from a Braintree account nonce and returns the resulting
 * PaymentState. When the method state is in the express flow, it first submits PayPal's shipping
 * address, phone and email to the checkout form, and stops early on a failure or a price change.
 * It then suspends on Braintree's DataCollector callback to get device data. Next it sends
 * gateway, flow, funding source, nonce and device data to the repository and maps the response to
 * a PaymentState. Errors other than cancellation are reported and returned as Failure.
 */
package com.melnolor.expresscheckout.paypal

import android.app.Application
import android.content.Context
import com.braintreepayments.api.BraintreeClient
import com.braintreepayments.api.DataCollector
import com.braintreepayments.api.PayPalAccountNonce
import com.melnolor.checkout.CheckoutFailure
import com.melnolor.checkout.CheckoutPriceUpdated
import com.melnolor.checkout.CheckoutRepository
import com.melnolor.checkout.OrderSuccess
import com.melnolor.expresscheckout.model.Failure
import com.melnolor.expresscheckout.model.OrderPriceUpdated
import com.melnolor.expresscheckout.model.PaymentState
import com.melnolor.expresscheckout.model.responseToPaymentState
import com.melnolor.expresscheckout.paypal.PayPalPaymentOption.NewPayPalPaymentOption
import com.norvotec.api.StoreConfig
import com.norvotec.refactormodel.RestCustomerAddress
import java.util.concurrent.CancellationException
import reporting.ErrorReporter
import kotlinx.coroutines.suspendCancellableCoroutine

internal class CheckoutPaymentMethodPayPal {
    companion object {
        suspend fun processPaymentViaPaypalNonce(
            state: PayPalMethodState,
            application: Application,
            repo: CheckoutRepository,
            authorization: String,
            option: NewPayPalPaymentOption,
            data: PayPalAccountNonce,
            storeConfig: StoreConfig,
        ): PaymentState {
            if (state.inFlow) {
                val shippingAddress = data.shippingAddress
                val shippingAddressChanges = mutableMapOf<String, String>()
                // The shipping address phone wins only when it is non-null and non-blank, so a
                // blank "  " falls back to the phone on the nonce itself.
                val phone = shippingAddress.phoneNumber?.takeIf { it.isNotBlank() } ?: data.phone

                // PayPal express flow
                shippingAddressChanges.putAll(
                    RestCustomerAddress(
                        addressId = null,
                        fullName = shippingAddress.recipientName,
                        addressPostcode = shippingAddress.postalCode,
                        addressSuburb = shippingAddress.locality,
                        addressState = shippingAddress.region,
                        addressCountry = storeConfig.countryFullName,
                        companyName = null,
                        phone = phone,
                        address = shippingAddress.streetAddress,
                        nickname = shippingAddress.extendedAddress,
                    ).toFieldMap()
                )

                // Email is added under its own key, next to the address fields, only when PayPal
                // returned one.
                data.email?.let { email ->
                    shippingAddressChanges["email"] = email
                }

                if (shippingAddressChanges.isNotEmpty()) {
                    // Only OrderSuccess lets the payment go ahead. A failure or a changed price
                    // returns at once, so updatePayment is never called against a total the
                    // customer has not seen.
                    when (val submitResponse = repo.submitForm(shippingAddressChanges)) {
                        is OrderSuccess -> Unit
                        is CheckoutFailure -> return Failure(throwable = submitResponse.error)
                        is CheckoutPriceUpdated -> return OrderPriceUpdated(submitResponse.order)
                    }
                }
            }

            // A new BraintreeClient is built on each call from the passed authorization, only to
            // collect device data.
            val deviceData = awaitBraintreeCallback(
                client = BraintreeClient(
                    context = application,
                    authorization = authorization
                ),

                context = application

            )

            // Built after the optional form submit, so the nonce is sent only once the shipping
            // details are accepted. A null device data result is sent as an empty value.
            val paymentData = mapOf(
                "gateway" to state.method.gateway.slug,
                "flow" to option.flow,
                "payment_method" to option.fundingSource,
                "nonce" to data.string,
                "device_data" to (deviceData ?: ""),
            )

            val scope = "Finalize PayPal payment"
            // A null response from updatePayment throws at the !! inside runCatching, so it also
            // ends as a Failure.
            val paymentResult = runCatching {
                repo.updatePayment(
                    params = paymentData
                )!!.responseToPaymentState(storeConfig.code)
            }
            paymentResult.exceptionOrNull()?.let { error ->
                if (error is CancellationException) throw error
                ErrorReporter.getInstance().report(Throwable(scope, error))
            }

            return paymentResult.getOrElse { error -> Failure(throwable = error) }
        }

        suspend fun awaitBraintreeCallback(client: BraintreeClient, context: Context): String? {
            val dataCollector = DataCollector(client)
            // Suspends until the collector's callback passes its result and error to
            // DeviceDataCallback, which holds the continuation. The untyped result is then cast to
            // String?.
            return suspendCancellableCoroutine<Any?> { continuation ->
                val callback = DeviceDataCallback(continuation)
                // Only the application context is handed to the collector, not the caller's context.
                dataCollector.collectDeviceData(context.applicationContext) { deviceData, error ->
                    callback.onDeviceDataResult(error, deviceData)
                }
            } as String?
        }
    }
}
