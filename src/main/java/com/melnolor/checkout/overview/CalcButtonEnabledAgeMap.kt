/*
 * Wraps an age-verification state flow as a Boolean flow; each collect call collects the source
 * through CalcButtonEnabledAgeCollector.
 */
package com.melnolor.checkout.overview

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class CalcButtonEnabledAgeMap(
    private val flow: Flow<CheckoutOverviewViewModel.AgeVerificationState>,
) : Flow<Boolean> {

    override suspend fun collect(collector: FlowCollector<Boolean>) {
        flow.collect(CalcButtonEnabledAgeCollector(collector))
    }
}
