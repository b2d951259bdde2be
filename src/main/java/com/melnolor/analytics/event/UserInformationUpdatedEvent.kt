package com.melnolor.analytics.event

import com.melnolor.analytics.AnalyticsProperty

/**
 * A single property change; aggregatedUserEvents adds it to the accumulated map.
 */
data class UserInformationUpdatedEvent(val key: AnalyticsProperty, val value: Any?): EventDefaults {
    override fun toString() = "UserInformationUpdated(key=$key, value=$value)"
}
