package com.norvotec.analytics

import android.app.Application
import com.norvotec.api.ApiClient
import com.riskified.android_sdk.RiskifiedBeaconMain

/**
 * The Riskified beacon for the current shop host. The session token is the K.ID client id, so
 * startBeacon runs once that id is known; requests logged before it are dropped by the beacon.
 */
class Riskified(private val application: Application) {
    private val beacon = RiskifiedBeaconMain()

    fun startBeacon() {
        val apiClient = ApiClient.INSTANCE
        beacon.startBeacon(apiClient.domain, apiClient.clientId.value.orEmpty(), !apiClient.isProduction, application)
    }

    fun logHomeRequest() {
        logRequest("/")
    }

    fun logCartRequest() {
        logRequest("/cart")
    }

    fun logRequest(path: String) {
        val apiClient = ApiClient.instance ?: return
        apiClient.clientId.value?.let { beacon.updateSessionToken(it) }
        beacon.logRequest(apiClient.baseUrl.resolve(path).toString())
    }
}
