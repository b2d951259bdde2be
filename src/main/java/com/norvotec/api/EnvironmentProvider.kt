/*
 * Exposes the current Environment as a StateFlow, which always holds a value for readers.
 */
package com.norvotec.api

import kotlinx.coroutines.flow.StateFlow

interface EnvironmentProvider {
    val environmentState: StateFlow<Environment>
}
