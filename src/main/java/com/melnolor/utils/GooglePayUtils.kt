/*
 * Builds the pieces of a Google Pay request: a CARD payment method whose allowed auth methods and
 * card networks come from PaymentConstants, and a PaymentsClient whose environment follows the
 * ApiClient's production flag. Whether Google Pay is offered is read from the app config held by
 * the Koin-provided AppConfigManager, and is false while no config or switches are loaded.
 */
package com.melnolor.utils

import android.content.Context
import com.google.android.gms.wallet.PaymentsClient
import com.google.android.gms.wallet.Wallet
import com.google.android.gms.wallet.WalletConstants
import com.melnolor.manager.AppConfigManager
import com.norvotec.api.ApiClient
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import org.koin.java.KoinJavaComponent

object GooglePayUtils {
    /**
     * JSONObject.put can throw JSONException, and the annotation makes that checked exception
     * visible to Java callers.
     */
    @Throws(JSONException::class)
    fun buildCardPaymentParameters(): JSONObject {
        val parametersJson = JSONObject().apply {
            put("allowedAuthMethods", JSONArray(PaymentConstants.cryptogramTypes))
            put("allowedCardNetworks", JSONArray(PaymentConstants.cardNetworks))
            put("billingAddressRequired", false)
        }

        // The result looks like {"type":"CARD","parameters":{...}}, one entry of a Google Pay
        // allowedPaymentMethods array.
        return JSONObject().apply {
            put("type", "CARD")
            put("parameters", parametersJson)
        }
    }

    fun createPaymentsClient(context: Context, apiClient: ApiClient): PaymentsClient {
        // Production for production builds, the test environment otherwise.
        val environment = if (apiClient.isProduction) WalletConstants.ENVIRONMENT_PRODUCTION else WalletConstants.ENVIRONMENT_TEST
        val walletOptions = Wallet.WalletOptions.Builder().setEnvironment(environment).build()
        return Wallet.getPaymentsClient(context, walletOptions)
    }

    /** Google Pay is offered only while the app config switch android_google_pay_enabled is on. */
    fun isGooglePaySupported(): Boolean =
        KoinJavaComponent.get<AppConfigManager>(AppConfigManager::class.java).appConfig.value?.switches?.googlePayEnabled ?: false

    /** The payment gateway that Google Pay tokens are made for. */
    fun getGooglePayGateway(): String? = GooglePayConstants.GATEWAY
}
