package com.norvotec.api

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

/**
 * Creates an [EnvironmentState] for each emitted [Environment] and passes it downstream.
 */
internal class ApiClientEnvironmentCollector(
    private val downstream: FlowCollector<EnvironmentState>,
    private val client: ApiClient,
    private val scope: CoroutineScope,
) : FlowCollector<Environment> {

    override suspend fun emit(value: Environment) {
        // Each emitted Environment gets a new state built from the client's fields. Emission
        // suspends until downstream accepts it.
        downstream.emit(createEnvironmentState(client.application, value, client.moshi, client.clientId))
    }

}
