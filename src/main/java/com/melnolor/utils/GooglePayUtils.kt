package com.melnolor.utils

import android.content.Context
import com.norvotec.api.ApiClient
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

object GooglePayUtils {
    @Throws(JSONException::class)
    fun buildCardPaymentParameters(): JSONObject {
        val parametersJson = JSONObject().apply {
            put("allowedAuthMethods", JSONArray(PaymentConstants.cryptogramTypes))
            put("allowedCardNetworks", JSONArray(PaymentConstants.cardNetworks))
            put("billingAddressRequired", false)
        }

        return JSONObject().apply {
            put("type", "CARD")
            put("parameters", parametersJson)
        }
    }

    fun createPaymentsClient(context: Context, apiClient: ApiClient): P3.b_2 {
        // 1 is used for production and 3 otherwise.
        val isEnv = if (apiClient.isProduction()) 1 else 3
        val walletOptions1 = P3.c_2(0, false)

        if (isEnv != 0) {
            // Both possible values pass this check, so the throw cannot be reached from here.
            if (isEnv != 0 && isEnv != 2 && isEnv != 1 && isEnv != 23 && isEnv != 3) {
                throw IllegalArgumentException("Invalid environment value $isEnv")
            }
        }

        walletOptions1.a = isEnv
        val walletOptions = P3.d_2(walletOptions1)

        return P3.b_2(
            context,
            null,
            P3.e.a,
            walletOptions,
            com.google.android.gms.common.api.e.c
        )
    }
}
