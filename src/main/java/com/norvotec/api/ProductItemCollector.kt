package com.norvotec.api

import kotlinx.coroutines.flow.FlowCollector
import androidx.test.espresso.IdlingResource

/**
 * Passes the product item of each emitted EnvironmentState downstream.
 */
internal class ProductItemCollector(
    private val downstream: FlowCollector<IdlingResource>,
) : FlowCollector<EnvironmentState> {

    /**
     * Only the product item is forwarded. The rest of the state is dropped.
     */
    override suspend fun emit(value: EnvironmentState) = downstream.emit(value.idlingResource)

}
