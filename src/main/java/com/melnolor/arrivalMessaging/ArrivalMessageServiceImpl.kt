/*
 * Picks at most one arrival message to show, by merging messages from the nimda API with those
 * parsed from remote config JSON and filtering them down to the highest-priority one that applies
 * now. Each source is fetched on its own, so a failure in one is logged and treated as an empty
 * list while the other still counts. The class also observes a lifecycle and keeps the shouldFetch
 * flag. FetchTriggerCallback clears that flag after delivering a message, and onStop can arm it
 * again.
 */
package com.melnolor.arrivalMessaging

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.melnolor.data.local.prefs.AppPreferences
import com.melnolor.data.local.prefs.PreferencesMarker
import com.norvotec.api.EnvironmentProvider
import com.norvotec.api.MelnolorApi
import com.norvotec.config.FirebaseRemoteConfigJsonKey
import com.norvotec.model.message.AppArrivalMessage
import com.squareup.moshi.JsonClass
import app.config.RemoteConfigRepository
import app.config.RemoteConfigRepositoryImpl
import reporting.ErrorReporter
import app.result.Failure
import app.result.Success
import java.util.Date
import java.util.concurrent.CancellationException
import com.melnolor.app.ActionHandler
import com.norvotec.refactormodel.AppArrivalMessagePlatform

class ArrivalMessageServiceImpl(
    val localPrefs: PreferencesMarker,
    private val firebaseConfig: FirebaseRemoteConfig,
    val remoteConfigStore: RemoteConfigRepository,
    private val nimdaApi: MelnolorApi,
    private val environmentProvider: EnvironmentProvider
) : DefaultLifecycleObserver {

    /**
     * Both start false and are read only by onStop, so fetching is re-armed there only once
     * resumed has been set true while paused stays false.
     */
    var resumed = false
    var paused = false

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
    }

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
    }

    /**
     * Starts true, so the first trigger may fetch.
     */
    var shouldFetch = true

    // Arrival messages are fetched on activity start only while fetching is armed.
    val enabled: Boolean get() = shouldFetch

    // The remote config whose initialization triggers the fetch.
    val remoteConfig: FirebaseRemoteConfig get() = firebaseConfig

    // Set once the user has acted on a delivered message's button.
    var hasHandledMessage = false

    override fun onStop(owner: LifecycleOwner) {
        if (resumed && !paused) shouldFetch = true
    }

    override fun onPause(owner: LifecycleOwner) { }

    override fun onDestroy(owner: LifecycleOwner) { }

    suspend fun retrieveArrivalMessage(
        buildVersionCode: Int
    ): AppArrivalMessage? {

        // Requires localPrefs to be an AppPreferences. The IDs are read before fetching and passed
        // to ArrivalMessageFilter kind 0.
        val viewedIds = (localPrefs as AppPreferences).getViewedArrivalMessageIDs()

        val nimdaOutcome = try {
            Success(nimdaApi.getAppArrivalMessages())
        } catch (e: Throwable) {
            Failure(e)
        }
        val nimdaError = nimdaOutcome.exceptionOrNull()
        // Cancellation is rethrown so that a cancelled coroutine stops here instead of being
        // logged and treated as an empty result.
        if (nimdaError is CancellationException) throw nimdaError
        if (nimdaError != null) {
            ErrorReporter.getInstance().logError(Throwable("Fetch arrival messages from nimda", nimdaError))
        }
        val nimdaMessages = when (nimdaOutcome) {
            is Success -> nimdaOutcome.value
            is Failure -> emptyList()
        }

        // Requires remoteConfigStore to be a RemoteConfigRepositoryImpl. The ARRIVAL_MESSAGES JSON
        // is parsed into FirebaseAppArrivalMessages, and only its list is kept.
        val firebaseOutcome = try {
            Success(
                (remoteConfigStore as RemoteConfigRepositoryImpl).getJson(
                    FirebaseRemoteConfigJsonKey.ARRIVAL_MESSAGES,
                    FirebaseAppArrivalMessages::class.java
                ).messages
            )
        } catch (e: Throwable) {
            Failure(e)
        }
        val firebaseError = firebaseOutcome.exceptionOrNull()
        if (firebaseError is CancellationException) throw firebaseError
        if (firebaseError != null) {
            ErrorReporter.getInstance().logError(Throwable("Fetch arrival messages from firebase", firebaseError))
        }
        val firebaseMessages = when (firebaseOutcome) {
            is Success -> firebaseOutcome.value
            is Failure -> emptyList()
        }

        // Sorting by descending priority first makes firstOrNull return the highest-priority
        // survivor, and the lazy sequence stops filtering at the first match. For example, with
        // priorities 5 and 3 both passing, 5 wins; if 5 was already viewed and is dismissible and
        // shown once, 3 is returned. The date filters keep messages whose startDate is not after
        // now and whose endDate is not before now, and a null platform counts as Android.
        val nimdaRemoteMessages = (nimdaMessages + firebaseMessages)
            .sortedWith(compareByDescending<AppArrivalMessage> { it.priority })
            .asSequence()
            .filter(BuildVersionFilter(buildVersionCode))
            .filter { it.startDate == null || !it.startDate.after(Date()) }
            .filter { it.endDate == null || !it.endDate.before(Date()) }
            .filter(ArrivalMessageFilter(viewedIds, 0))
            .filter { it.platform == null || it.platform == AppArrivalMessagePlatform.ANDROID }
            .filter { ActionHandler(environmentProvider, 1).invoke(it) as Boolean }
            .firstOrNull()

        // Null when no message from either source passes every filter.
        return nimdaRemoteMessages
    }

    /**
     * Matches a remote config object of the form {"messages": [...]}.
     */
    @JsonClass(generateAdapter = true)
    data class FirebaseAppArrivalMessages(
        val messages: List<AppArrivalMessage>,
    )
}
