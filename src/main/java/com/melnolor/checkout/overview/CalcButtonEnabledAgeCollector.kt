/*
 * Turns each age-verification state into a Boolean and forwards it to the wrapped collector, so
 * the age rule can gate an enabled flag.
 */
package com.melnolor.checkout.overview

import kotlinx.coroutines.flow.FlowCollector

class CalcButtonEnabledAgeCollector(
    private val collector: FlowCollector<Boolean>,
) : FlowCollector<CheckoutOverviewViewModel.AgeVerificationState> {

    override suspend fun emit(value: CheckoutOverviewViewModel.AgeVerificationState) = collector.emit(
        when (value) {
            CheckoutOverviewViewModel.AgeVerificationState.NotApplicable -> true
            is CheckoutOverviewViewModel.AgeVerificationState.InlineEdit -> true
            is CheckoutOverviewViewModel.AgeVerificationState.Selected -> value.dob != null
        },
    )
}
