package com.melnolor.checkout

import androidx.work.impl.model.f_2
import com.norvotec.refactormodel.RefactorCustomer
import kotlinx.coroutines.flow.FlowCollector

/** Maps each customer to the result of the customer check and passes it on. */
class CustomerCheckMapCollector(private val downstream: FlowCollector<Boolean>) : FlowCollector<RefactorCustomer> {

    override suspend fun emit(value: RefactorCustomer) {
        // One Boolean is forwarded per customer, in arrival order; none are skipped or merged.
        downstream.emit(f_2.I(value))
    }
}
