/*
 * Sends a single Unit to the collector, giving it an initial value.
 */
package com.melnolor.home.loader

import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Unit>.emitInitial() {
    emit(Unit)
}
