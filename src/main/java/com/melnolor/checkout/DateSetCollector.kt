package com.melnolor.checkout

import java.time.LocalDate
import kotlinx.coroutines.flow.FlowCollector

// Maps each date to whether one has been set.
class DateSetCollector(private val downstream: FlowCollector<Boolean>) : FlowCollector<LocalDate?> {
    override suspend fun emit(value: LocalDate?) {
        // Emits once per value, so repeated nulls give repeated false.
        downstream.emit(value != null)
    }
}
