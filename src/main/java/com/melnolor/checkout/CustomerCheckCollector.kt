package com.melnolor.checkout

import androidx.work.impl.model.f_2
import com.norvotec.refactormodel.RefactorCustomer
import kotlinx.coroutines.flow.FlowCollector

/** Maps each customer to the result of the customer check and passes it on. */
class CustomerCheckCollector(private val downstream: FlowCollector<Boolean>) : FlowCollector<RefactorCustomer> {

    override suspend fun emit(value: RefactorCustomer) {
        // Suspends until downstream accepts the value, so backpressure reaches the upstream
        // customer flow.
        downstream.emit(f_2.I(value))
    }
}
