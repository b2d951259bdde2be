/*
 * Receives analytics events, keeps session properties from the latest app_open event, and
 * rebroadcasts every event to collectors of eventFlow.
 */
package com.melnolor.analytics

import kotlinx.coroutines.flow.MutableSharedFlow

import com.melnolor.analytics.event.EventDefaults
import com.melnolor.analytics.event.GenericEvent
import timber.log.Timber

class AnalyticEventRepository {

    val sessionProperties: MutableMap<String, Any?> = mutableMapOf()

    val eventFlow = MutableSharedFlow<EventDefaults>(extraBufferCapacity = 10)

    fun track(event: EventDefaults) {
        // An app_open event starts a new session and replaces its properties
        if (event is GenericEvent) {
            if (event.name == "app_open") {
                sessionProperties.clear()
                sessionProperties.putAll(event.properties)
            }
        }
        // tryEmit never suspends. When subscribers have filled the ten-slot buffer, it returns
        // false and the event is only logged.
        if(!eventFlow.tryEmit(event)){
            Timber.w("Analytics event dropped: %s", event)
        }
    }
}
