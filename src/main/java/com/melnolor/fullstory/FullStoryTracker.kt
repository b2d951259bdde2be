package com.melnolor.fullstory

import com.fullstory.FS
import com.melnolor.analytics.AnalyticEventRepository
import com.melnolor.analytics.event.CustomEvent
import com.melnolor.analytics.event.GenericEvent
import com.melnolor.analytics.event.PageViewEvent
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Sends each tracked analytics event to FullStory: page views as pages, generic and custom events as
 * events; session updates are not sent.
 */
class FullStoryTracker(analytics: AnalyticEventRepository) {
    init {
        GlobalScope.launch {
            analytics.eventFlow.collect { event ->
                when (event) {
                    is PageViewEvent -> FS.page(event.name, toFsProperties(event.properties)).start()
                    is GenericEvent -> FS.event(event.name, toFsProperties(event.properties))
                    is CustomEvent -> FS.event(event.eventName, toFsProperties(event.eventParams))
                    else -> Unit
                }
            }
        }
    }

    /** FullStory takes strings, numbers and booleans; any other value is sent as its text. */
    fun toFsProperties(properties: Map<String, Any?>): Map<String, Any?> =
        properties.mapValues { (_, value) ->
            if (value == null || value is String || value is Number || value is Boolean) value else value.toString()
        }
}
