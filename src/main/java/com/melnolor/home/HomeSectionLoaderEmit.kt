/*
 * Emits Unit into any collector, whatever its element type.
 */
package com.melnolor.home

import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Any?>.emitUnit() = emit(Unit)
