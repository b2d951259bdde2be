/*
 * Reports a session-updated analytics event whenever the customer or the client id changes, for as
 * long as the process runs.
 */
package com.melnolor.analytics

import com.norvotec.api.ApiClient
import com.norvotec.refactormodel.RefactorCustomer
import com.melnolor.analytics.event.UserSessionUpdatedEvent
import customer.CustomerSource

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

class UserSessionAnalyticTracker(analyticEventRepository: AnalyticEventRepository,
                                 customerManager: CustomerSource,
                                 apiClient: ApiClient) {
    init {
        // combine first emits once both flows have a value, then on each change. collectLatest
        // cancels the previous pair's tracking if a newer pair arrives.
        GlobalScope.launch {
            (customerManager).customer
                .combine(apiClient.clientId) { a, b -> a to b }
                .collectLatest { (customer, clientId) ->
                    analyticEventRepository.track(
                        UserSessionUpdatedEvent(
                            customer = customer,
                            kid = clientId
                        )
                    )
                }
        }
    }
}
