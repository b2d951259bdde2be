package com.melnolor.fullstory

import androidx.compose.runtime.S0_2
import com.melnolor.analytics.AnalyticEventRepository
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Sends each tracked analytics event to FullStory (S0_2 kind 5 turns events into FS calls).
 */
class FullStoryTracker(analytics: AnalyticEventRepository) {
    init {
        GlobalScope.launch { analytics.eventFlow.collect(S0_2(this@FullStoryTracker, 5)) }
    }

    /** FullStory takes strings, numbers and booleans; any other value is sent as its text. */
    fun toFsProperties(properties: Map<String, Any?>): Map<String, Any?> =
        properties.mapValues { (_, value) ->
            if (value == null || value is String || value is Number || value is Boolean) value else value.toString()
        }
}
