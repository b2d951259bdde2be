/*
 * Starts the beacon with the application and the API client's current client id. It then collects
 * that id and applies each value as the beacon's session token, but only when the beacon's a and e
 * fields are both set.
 */
package com.melnolor.riskified

import android.app.Application
import com.norvotec.api.ApiClient
import com.newrelic.agent.android.instrumentation.AsyncTaskInstrumentation
import j7.d_2
import k7.a_2
import k7.b_2
import k7.c_2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class RiskifiedObserver(
    beacon: b_2,
    apiClient: ApiClient,
    application: Application,
) {
    init {
        val shopId = apiClient.clientId.value.orEmpty()
        // Precondition: beacon must be an a_2, or this cast throws ClassCastException outside the
        // try.
        val core = (beacon as a_2).a
        // Failures while starting the beacon are ignored
        try {
            core.b(application, shopId)
        } catch (e: Exception) {
        }
        j7.b_2.d(emptyArray<Any?>())
        // GlobalScope ties the collection to no lifecycle of this object, and Main keeps the
        // beacon writes on one thread.
        GlobalScope.launch(Dispatchers.Main) {
            apiClient.clientId.collectLatest { token ->
                j7.b_2.d(emptyArray<Any?>())
                // A null token is stored as an empty string.
                val sessionToken = token.orEmpty()
                val beaconCore = (beacon as a_2).a
                // The token can only be updated once the beacon has been initialized
                if (!(beaconCore.a != null && beaconCore.e != null)) {
                    beaconCore.d("RX_DEBUG", "Cannot update the session token, RXBeacon is not properly initialized")
                } else {
                    beaconCore.b = sessionToken
                    beaconCore.d("RX_DEBUG", "Recollecting device info after session token update")
                    c_2.k = true
                    c_2.m = false
                    AsyncTaskInstrumentation.execute(d_2(beaconCore, 1))
                }
            }
        }
    }
}
