/*
 * Forwards true for each non-null value and false for each null.
 */
package com.melnolor.checkout.overview

import kotlinx.coroutines.flow.FlowCollector

class CalcButtonEnabledMapCollector<T>(
    private val collector: FlowCollector<Boolean>,
) : FlowCollector<T> {

    override suspend fun emit(value: T) = collector.emit(value != null)
}
