package com.melnolor.analytics.event

import com.norvotec.refactormodel.RefactorCustomer

/**
 * Session change; aggregatedUserEvents adds properties only while customer is non-null.
 */
data class UserSessionUpdatedEvent(val customer: RefactorCustomer?, val kid: String?): EventDefaults {
    override fun toString() = "UserSessionUpdated(customer=$customer, kid=$kid)"
}
