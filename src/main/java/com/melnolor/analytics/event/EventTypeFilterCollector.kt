package com.melnolor.analytics.event

import kotlinx.coroutines.flow.FlowCollector

// Passes on only user information and user session updates.
internal class EventTypeFilterCollector(private val downstream: FlowCollector<EventDefaults?>) : FlowCollector<EventDefaults?> {
    /**
     * Null values and every other event type are dropped without reaching the downstream
     * collector.
     */
    override suspend fun emit(value: EventDefaults?) {
        if (value is UserInformationUpdatedEvent || value is UserSessionUpdatedEvent) {
            downstream.emit(value)
        }
    }
}
