/*
 * Emits one Unit into the receiving flow collector as a signal.
 */
package com.melnolor.search

import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Unit>.emitSearchHistoryUpdate() {
    emit(Unit)
}
