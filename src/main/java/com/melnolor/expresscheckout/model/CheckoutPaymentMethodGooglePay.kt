/*
 * Builds the Google Pay request for an order and finishes checkout once Google Pay returns
 * authorised payment data. createPaymentDataRequest assembles a version 2 request from the
 * gateway's extra data, the charge amount and the store's country and currency.
 * handleGooglePayAuthSuccess parses the returned PaymentData and first submits any shipping
 * address and email through the repository's form step. It then sends the tokenization token with
 * the gateway slug through updatePayment. A price change or failure in the form step ends the flow
 * before the token is sent.
 */
package com.melnolor.expresscheckout.model

import com.google.android.gms.wallet.PaymentData
import com.google.android.gms.wallet.PaymentDataRequest
import com.melnolor.checkout.CheckoutFailure
import com.melnolor.checkout.CheckoutPriceUpdated
import com.melnolor.checkout.CheckoutRepository
import com.melnolor.checkout.OrderSuccess
import com.melnolor.utils.GooglePayUtils
import java.util.Collections
import com.norvotec.api.StoreConfig
import com.norvotec.model.payment.GooglePayPaymentGateway
import com.norvotec.refactormodel.RefactorOrder
import com.norvotec.refactormodel.RestCustomerAddress
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.Locale
import java.util.concurrent.CancellationException
import org.json.JSONArray
import org.json.JSONObject
import app.result.Success
import reporting.ErrorReporter

class CheckoutPaymentMethodGooglePay {

    companion object {
        suspend fun handleGooglePayAuthSuccess(response: PaymentData, gatewaySlug: String, repo: CheckoutRepository, environmentName: String): PaymentState {
            val fields = mutableMapOf<String, String>()
            // The returned data contains this object only when shippingAddressRequired was
            // requested; without it, no address fields are submitted.
            val address = JSONObject(response.toJson()).optJSONObject("shippingAddress")
            if (address != null) {
                val countryCode = address.optString("countryCode")
                // The address model takes a country name, so an English Locale turns the returned
                // code into one, for example "AU" into "Australia".
                val locale = Locale("en", countryCode)

                fields.putAll(
                    RestCustomerAddress(
                        fullName = address.optString("name"),
                        addressPostcode = address.optString("postalCode"),
                        addressSuburb = address.optString("locality"),
                        addressCountry = locale.displayCountry,
                        addressState = address.optString("administrativeArea"),
                        address = address.optString("address1"),
                        address2 = address.optString("address2"),
                        phone = address.optString("phoneNumber"),
                    ).toFieldMap()
                )
            }

            val email = JSONObject(response.toJson()).optString("email")
            if (!email.isNullOrBlank()) {
                fields["email"] = email
            }
            // The form step runs only when an address or a non-blank email was found.
            // OrderPriceUpdated and Failure both return early, so no token is sent for them.
            val updatedOrder: RefactorOrder? = if (fields.isEmpty()) null else {
                when (val result = repo.submitForm(fields)) {
                    is OrderSuccess -> result.order
                    is CheckoutPriceUpdated -> return OrderPriceUpdated(result.order)
                    is CheckoutFailure -> return Failure(throwable = result.error)
                }
            }

            // Any throwable from updatePayment or the conversion, including the !! on a null
            // result, becomes app.result.Failure and is reported and mapped below in one place.
            val updateResult = try {
                val fields = mutableMapOf<String, String>()
                fields["gateway"] = gatewaySlug

                val token = JSONObject(response.toJson())
                    .optJSONObject("paymentMethodData")
                    ?.optJSONObject("tokenizationData")
                    ?.optString("token")

                // A missing token is logged but still sent as an empty string rather than ending
                // the flow here.
                if (token == null) ErrorReporter.instance().log(IllegalStateException("GPay token is null"))
                fields["token"] = token ?: ""

                val result = repo.updatePayment(fields)
                Success(result!!.toCheckoutResult(environmentName) {})
            } catch (e: Throwable) {
                app.result.Failure(e)
            }
            val exception = updateResult.exceptionOrNull()
            // Cancellation is rethrown rather than turned into a Failure, so a cancelled caller
            // stops instead of seeing a payment error.
            if (exception is CancellationException) throw exception
            if (exception != null) ErrorReporter.instance().log(Throwable("Finalise google pay", exception))

            return when (updateResult) {
                is app.result.Failure -> Failure(throwable = updateResult.error, updatedOrder = updatedOrder)
                is Success -> updateResult.value.toPaymentState()
            }
        }

        fun createPaymentDataRequest(
            gateway: GooglePayPaymentGateway,
            chargeAmount: Double,
            addressRequired: Boolean,
            emailRequired: Boolean,
            store: StoreConfig,
        ): PaymentDataRequest {
            val extraData = gateway.extraData

            val paymentDataRequestJson = JSONObject()
            paymentDataRequestJson.put("apiVersion", 2)
            paymentDataRequestJson.put("apiVersionMinor", 0)
            val allowedPaymentMethods = JSONArray()
            val cardPaymentMethod = GooglePayUtils.buildCardPaymentParameters()
            val tokenizationSpecification = JSONObject()
            tokenizationSpecification.put("type", "PAYMENT_GATEWAY")
            val parameters = JSONObject()
            parameters.put("gateway", extraData.gateway)
            parameters.put("gatewayMerchantId", extraData.gatewayMerchantId)
            tokenizationSpecification.put("parameters", parameters)
            cardPaymentMethod.put("tokenizationSpecification", tokenizationSpecification)
            paymentDataRequestJson.put("allowedPaymentMethods", allowedPaymentMethods.put(cardPaymentMethod))
            val transactionInfo = JSONObject()
            // The double is rounded to two places with half-even rounding, so 19.999 gives "20.00"
            // and 10.5 gives "10.50".
            val amount = BigDecimal(chargeAmount).setScale(2, RoundingMode.HALF_EVEN).toString()
            transactionInfo.put("totalPrice", amount)
            transactionInfo.put("totalPriceStatus", "FINAL")
            val countryCodeAlpha2 = store.countryCode
            transactionInfo.put("countryCode", countryCodeAlpha2)
            transactionInfo.put("currencyCode", store.currencyCode)
            paymentDataRequestJson.put("transactionInfo", transactionInfo)
            val merchantInfoRaw = extraData.merchantInfo
            val merchantId = merchantInfoRaw.merchantId
            val merchantName = merchantInfoRaw.merchantName
            val merchantInfo = JSONObject()
            merchantInfo.put("merchantId", merchantId)
            merchantInfo.put("merchantName", merchantName)
            paymentDataRequestJson.put("merchantInfo", merchantInfo)
            paymentDataRequestJson.put("shippingAddressRequired", addressRequired)
            paymentDataRequestJson.put("emailRequired", emailRequired)
            // The phone number and allowedCountryCodes are requested only together with a shipping
            // address, and the store's own country is the only country allowed.
            val requestPhone = addressRequired
            if (requestPhone) {
                val shippingAddressParameters = JSONObject()
                shippingAddressParameters.put("phoneNumberRequired", true)
                val allowedCountries = JSONArray(Collections.singletonList(countryCodeAlpha2))
                shippingAddressParameters.put("allowedCountryCodes", allowedCountries)
                paymentDataRequestJson.put("shippingAddressParameters", shippingAddressParameters)
            }
            val json = paymentDataRequestJson.toString()
            return PaymentDataRequest.fromJson(json)
        }
    }

}
