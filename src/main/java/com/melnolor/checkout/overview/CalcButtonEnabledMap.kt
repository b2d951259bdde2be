/*
 * Maps a flow of payment values to Boolean flags via CalcButtonEnabledMapCollector, emitting true
 * for each non-null value.
 */
package com.melnolor.checkout.overview

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class CalcButtonEnabledMap(
    private val flow: Flow<Any?>,
) : Flow<Boolean> {

    override suspend fun collect(collector: FlowCollector<Boolean>) {
        flow.collect(CalcButtonEnabledMapCollector(collector))
    }
}
