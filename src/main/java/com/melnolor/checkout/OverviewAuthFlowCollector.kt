/*
 * Casts every incoming value to RefactorCustomer and forwards isAuthenticated() to the wrapped
 * collector; other types fail the cast.
 */
package com.melnolor.checkout

import com.norvotec.refactormodel.RefactorCustomer
import com.norvotec.refactormodel.isAuthenticated
import kotlinx.coroutines.flow.FlowCollector

class OverviewAuthFlowCollector<T>(private val collector: FlowCollector<Boolean>) : FlowCollector<T> {
    override suspend fun emit(value: T) = collector.emit((value as RefactorCustomer).isAuthenticated())
}
