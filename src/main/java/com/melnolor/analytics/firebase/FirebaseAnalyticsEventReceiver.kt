/*
 * Sends analytics repository events to Firebase Analytics and republishes each logged event so
 * other receivers can reuse it. The constructor starts a GlobalScope collector that routes
 * GenericEvent and FirebaseEvent to their loggers and ignores every other type. Both loggers merge
 * session properties into a Bundle and end in logEvent. logEvent stamps the two webview fields,
 * logs to Firebase, then emits the name and Bundle on the shared flow. The store defaults are read
 * once, at construction.
 */
package com.melnolor.analytics.firebase

import android.os.Bundle
import androidx.core.os.bundleOf
import com.google.firebase.analytics.FirebaseAnalytics
import com.melnolor.analytics.AnalyticEventRepository
import com.melnolor.analytics.event.GenericEvent
import com.melnolor.analytics.event.ProductClickEvent
import com.norvotec.api.EnvironmentProvider
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch
import timber.log.Timber
import settings.AnalyticsSettings

class FirebaseAnalyticsEventReceiver(
    private val analyticsProperties: AnalyticEventRepository,
    private val firebaseAnalytics: FirebaseAnalytics,
    private val analyticsSettings: AnalyticsSettings,
    private val environmentProvider: EnvironmentProvider,
) {
    // This is used to share events on here with other analytics receivers
    internal val mutableEvents = MutableSharedFlow<Pair<String, Bundle>>(
        replay = 0,
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST,
    )

    /**
     * Read-only view of mutableEvents; with replay 0, a collector only sees events emitted after
     * it subscribes.
     */
    val events: SharedFlow<Pair<String, Bundle>> = mutableEvents

    var wholeAppWebview = false

    /**
     * Sent on every event as webViewTestState; null is sent as "none".
     */
    var webViewTestState: String? = null

    internal var lastProductClick: ProductClickEvent? = null

    init {
        GlobalScope.launch {
            analyticsProperties.eventFlow.collect { event ->
                when (event) {
                    is GenericEvent -> logGenericEvent(event)
                    is FirebaseEvent -> logFirebaseEvent(event)
                    else -> {}
                }
            }
        }

        val bundle = Bundle()
        val environmentConfig = environmentProvider.environmentState.value.store
        bundle.putString("store_code", environmentConfig.code)
        bundle.putString("organisation", environmentConfig.organisation)

        // Hands the store parameters to the measurement client
        firebaseAnalytics.setDefaultEventParameters(bundle)
    }

    // Adds the session properties, if any, to the event parameters
    private fun addSessionProperties(bundle: Bundle) {
        if (analyticsProperties.sessionProperties.isNotEmpty()) {
            // Put after the event's own keys, so a session property overrides an event property
            // with the same key.
            bundle.putAll(bundleOf(*analyticsProperties.sessionProperties.toList().toTypedArray()))
        }
    }

    private fun logGenericEvent(event: GenericEvent) {
        val bundle = bundleOf(*event.properties.toList().toTypedArray())
        addSessionProperties(bundle)

        // Spaces become underscores and letters are lowercased, e.g. "Add To Cart" becomes
        // "add_to_cart".
        logEvent(bundle, event.name.replace(" ", "_").lowercase())
    }

    private fun logFirebaseEvent(event: FirebaseEvent) {
        // When params is present, the session and webview keys are written into the event's own
        // Bundle rather than a copy.
        val bundle = event.params ?: Bundle()
        addSessionProperties(bundle)

        logEvent(
            bundle,
            event.name
        )
    }

    private fun logEvent(bundle: Bundle, eventName: String) {
        bundle.putString("webViewTestState", webViewTestState ?: "none")
        bundle.putString("isWholeAppWebview", wholeAppWebview.toString())
        Timber.d("%s %s", eventName, bundle)
        firebaseAnalytics.logEvent(eventName, bundle)
        // With one extra buffer slot and DROP_OLDEST, tryEmit never suspends; with no collector
        // subscribed the event is dropped. Collectors receive the same Bundle instance that was
        // passed to Firebase.
        mutableEvents.tryEmit(Pair(eventName, bundle))
    }

}
