/*
 * Sends an identify call for each non-null anonymous id from userState.state, keyed by the current
 * customer's id when one exists, then flushes the client so it goes out right away.
 */
package com.norvotec.observers

import com.norvotec.managers.CustomerManager
import com.rudderstack.android.sdk.core.RudderTraits
import kotlinx.coroutines.flow.collectLatest

internal suspend fun RudderstackObserver.collectIdentity() = userState.state.collectLatest { anonymousId ->
    if (anonymousId != null) {
        val traits = RudderTraits().put("anonymousId", anonymousId)
        // The cast throws ClassCastException if customerManager is not a CustomerManager.
        val customerId = (customerManager as CustomerManager).currentCustomer()?.id
        // Without a known customer the identify call carries the traits only
        if (customerId != null) {
            client.identify(customerId, traits, null)
        } else {
            client.identify(traits)
        }
        client.flush()
    }
}
