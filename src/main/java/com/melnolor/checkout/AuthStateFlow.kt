/*
 * Maps a customer flow to a flow of booleans by wrapping each downstream collector in
 * AuthStateFlowCollector, which reports isAuthenticated().
 */
package com.melnolor.checkout

import com.norvotec.refactormodel.RefactorCustomer
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class AuthStateFlow(private val flow: Flow<RefactorCustomer>) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        flow.collect(AuthStateFlowCollector(collector))
    }
}
