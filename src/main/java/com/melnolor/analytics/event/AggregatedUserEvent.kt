/*
 * Folds user events into one running state: session updates start or refresh it, and information
 * updates add keys to it.
 */
package com.melnolor.analytics.event

import com.melnolor.analytics.AnalyticsProperty

private fun aggregatedUserEventsStep(
  previous: AggregatedUserEvent?,
  event: EventDefaults
): AggregatedUserEvent? = when (event) {
  is UserSessionUpdatedEvent -> {
    if (previous != null && previous.userSessionUpdated.customer?.email == event.customer?.email) {
      previous.copy(userSessionUpdated = event)
    } else {
      // Another customer: start again with no user info
      AggregatedUserEvent(event, mapOf())
    }
  }
  is UserInformationUpdatedEvent -> {
    // With no session yet, previous is null and the update is dropped; a repeated key replaces its
    // earlier value.
    previous?.copy(userInfoUpdated = previous.userInfoUpdated + (event.key to event.value))
  }
  else -> error("Should not happen")
}

data class AggregatedUserEvent(
  val userSessionUpdated: UserSessionUpdatedEvent,
  val userInfoUpdated: Map<AnalyticsProperty, Any?>
)
