/*
 * Picks at most one remotely configured arrival message and hands it to a callback. A caller
 * invokes fetchAndHandleArrivalMessages, which waits for remote config and checks a feature flag.
 * It then filters the configured messages on a coroutine and records the chosen ID in preferences.
 * The needsFetch flag blocks repeat fetches once a message has been delivered. The lifecycle
 * callbacks only touch that flag from onStop.
 */
package com.melnolor.warranty

import android.os.Build
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.LifecycleOwner
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.melnolor.data.local.prefs.AppPreferences
import com.norvotec.config.AppArrivalMessages
import com.norvotec.config.FirebaseRemoteConfigBooleanKey
import com.norvotec.refactormodel.AppArrivalMessagePlatform
import config.ConsentManager
import kotlinx.coroutines.launch

class ArrivalMessageService(
    private val prefs: AppPreferences,
    private val remoteConfig: FirebaseRemoteConfig,
    private val appConfig: ConsentManager
) : DefaultLifecycleObserver {

    private var started = false
    private var finishing = false
    /**
     * Starts true so the first call fetches; it is cleared only after a message is delivered, so a
     * run that finds nothing lets the next call try again.
     */
    private var needsFetch = true

    override fun onCreate(owner: LifecycleOwner) {
        // no-op
    }

    override fun onStop(owner: LifecycleOwner) {
        // Re-arms fetching only while started is set and finishing is not.
        if (started && !finishing) {
            needsFetch = true
        }
    }

    override fun onResume(owner: LifecycleOwner) {
        // no-op
    }

    override fun onStart(owner: LifecycleOwner) {
        // no-op
    }

    override fun onDestroy(owner: LifecycleOwner) {
        // no-op
    }

    override fun onPause(owner: LifecycleOwner) {
        // no-op
    }

    fun fetchAndHandleArrivalMessages(
        coroutineScope: LifecycleCoroutineScope,
        onFetchedArrivalMessage: (AppArrivalMessages.AppArrivalMessage) -> Unit
    ) {
        if (!needsFetch) {
            return
        }

        // All work waits for remote config to be ready; if that fails, no listener runs and
        // needsFetch stays true.
        remoteConfig.ensureInitialized().addOnSuccessListener {
            if (appConfig.getBoolean(FirebaseRemoteConfigBooleanKey.ENABLE_ARRIVAL_MESSAGES)) {
                coroutineScope.launch {
                    retrieveArrivalMessage()?.let {
                        // The ID is stored before the callback, so a show-once, dismissible
                        // message is filtered out on later runs.
                        prefs.addPreviouslyViewedMessageId(it.messageID)
                        onFetchedArrivalMessage(it)
                        needsFetch = false
                    }
                }
            }
        }
    }

    /**
     * Returns the first message, in config order, that passes every filter below, or null if none
     * does; null fields get defaults of a 10000 timeout, showOnce false and canDismiss true.
     */
    private suspend fun retrieveArrivalMessage(): AppArrivalMessages.AppArrivalMessage? {
        val previouslyViewedMessageIDs = prefs.getPreviouslyViewedMessageIds()

        return appConfig.getAppArrivalMessages().messages
            .asSequence()
            .map { message ->
                AppArrivalMessages.AppArrivalMessage(
                    message.messageID,
                    message.title,
                    message.message,
                    message.imageURL,
                    message.backgroundColor,
                    message.textColor,
                    message.startTimestamp,
                    message.expiryTimestamp,
                    message.minAppVersionCode,
                    message.minOS,
                    message.discretionaryTimeout ?: 10000,
                    message.showOnce ?: false,
                    message.canDismiss ?: true,
                    message.platform
                )
            }
            .filter {
                val minAppVersionCode = it.minAppVersionCode
                // A null minimum always passes; otherwise the minimum must be at most 522, so 523
                // is dropped.
                minAppVersionCode == null || minAppVersionCode <= 522
            }
            .filter {
                val minOS = it.minOS
                // Compares the message's minimum against the device API level.
                minOS == null || minOS <= Build.VERSION.SDK_INT
            }
            .filter {
                it.platform != AppArrivalMessagePlatform.IOS // We're android so only retrieval arrival messages destined for android
            }
            .filter {
                // A previously viewed message is dropped only when it is both show-once and
                // dismissible; showOnce true with canDismiss false still shows again.
                it.showOnce == false || it.canDismiss == false || !previouslyViewedMessageIDs.contains(it.messageID)
            }
            .filter { message ->
                val now = System.currentTimeMillis() / 1000
                // Bounds are compared with now in epoch seconds, since milliseconds are divided by
                // 1000.
                val start = message.startTimestamp
                val end = message.expiryTimestamp

                // Bounds are inclusive and either may be missing; for example, start 100 with no
                // end passes once now reaches 100, and no bounds always passes.
                when {
                    start != null && end != null -> now in start..end
                    start == null && end != null -> now <= end
                    start != null && end == null -> now >= start
                    else -> true
                }
            }
            .firstOrNull()
    }
}
