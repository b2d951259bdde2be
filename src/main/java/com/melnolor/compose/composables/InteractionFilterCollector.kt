/*
 * Forwards upstream values to the downstream collector only when they are q_2 instances, and
 * silently drops every other value, including null.
 */
package com.melnolor.compose.composables

import androidx.compose.foundation.interaction.q_2
import kotlinx.coroutines.flow.FlowCollector

/** Filters interactions to emit only [q_2] interactions. */
class InteractionFilterCollector(private val downstream: FlowCollector<Any?>) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) { if (value is q_2) downstream.emit(value) }
}
