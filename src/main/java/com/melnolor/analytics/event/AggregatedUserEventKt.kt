/*
 * Folds the repository's event stream into a running user snapshot. The filter collector lets only
 * session and user-information updates through. scan keeps the latest session together with the
 * properties gathered so far. Null and repeated snapshots are dropped.
 */
package com.melnolor.analytics.event

import com.melnolor.analytics.AnalyticEventRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.scan

fun AnalyticEventRepository.aggregatedUserEvents(): Flow<AggregatedUserEvent> = flow<EventDefaults?> { eventFlow.collect(EventTypeFilterCollector(this)) }
        .scan<EventDefaults?, AggregatedUserEvent?>(null, { current, value ->
            when (value) {
                is UserSessionUpdatedEvent -> AggregatedUserEvent(value, current?.userInfoUpdated.orEmpty())
                is UserInformationUpdatedEvent -> {
                    val customer = current?.userSessionUpdated?.customer
                    // A property is added only once a session with a customer is held. For
                    // example, session(A) then (k1, v1) gives (A, {k1: v1}), and a repeated key
                    // keeps the newer value.
                    if (current != null && customer != null) {
                        // The key is added to the properties collected so far.
                        AggregatedUserEvent(current.userSessionUpdated, current.userInfoUpdated + (value.key to value.value))
                    } else {
                        // Null resets the scan state, so the next session starts again from an
                        // empty property map.
                        null
                    }
                }
                else -> current
            }
        }).filterNotNull().distinctUntilChanged()
