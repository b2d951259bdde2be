/*
 * Reacts to a fetch trigger by checking the ENABLE_ARRIVAL_MESSAGES remote config flag and, if it
 * is on, fetching in the lifecycle scope. A found message is marked viewed, passed to the handler,
 * and then disarms further fetching through shouldFetch.
 */
package com.melnolor.arrivalMessaging

import androidx.lifecycle.LifecycleCoroutineScope
import com.melnolor.MainActivityResultHandler
import com.melnolor.data.local.prefs.AppPreferences
import com.norvotec.config.FirebaseRemoteConfigBooleanKey
import app.config.RemoteConfigRepositoryImpl
import kotlinx.coroutines.launch
import trigger.FetchTrigger

class FetchTriggerCallback(
    private val service: ArrivalMessageServiceImpl,
    private val coroutineScope: LifecycleCoroutineScope,
    private val onFetchedArrivalMessage: MainActivityResultHandler,
) : (FetchTrigger) -> Unit {

    // Version code that arrival messages are filtered against.
    private val buildVersionCode: Int = 545

    override fun invoke(something: FetchTrigger) {
        // The flag is read again on each trigger. When it is off, nothing runs and shouldFetch is
        // left unchanged.
        if ((service.remoteConfigStore as RemoteConfigRepositoryImpl).getBoolean(FirebaseRemoteConfigBooleanKey.ENABLE_ARRIVAL_MESSAGES)) {
            coroutineScope.launch {
                val arrivalMessage = service.retrieveArrivalMessage(
                    buildVersionCode
                )
                if (arrivalMessage != null) {
                    (service.localPrefs as AppPreferences).addArrivalMessageViewedID(arrivalMessage.id)

                    onFetchedArrivalMessage.invoke(arrivalMessage)
                    // Fetching is disarmed only when a message was found, so a null result leaves
                    // the next trigger free to try again.
                    service.shouldFetch = false
                }
            }
        }
    }
}
