/*
 * Sends queued analytics events to the tracker in queue order, but only for an authenticated
 * customer; a null or unauthenticated customer leaves them queued.
 */
package com.melnolor

import com.norvotec.refactormodel.RefactorCustomer

internal fun flushPendingAnalyticsEvents(that: MainActivity, customer: RefactorCustomer?) {
    if (customer?.authenticated == true) {
        with(that) {
            while (pendingEvents.isNotEmpty()) {
                analyticsTracker.track(pendingEvents.removeFirst())
            }
        }
    }
}
