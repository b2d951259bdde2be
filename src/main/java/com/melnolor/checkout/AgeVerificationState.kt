/*
 * Wraps an age-verification view model as a checkout state, with a labelled toString.
 */
package com.melnolor.checkout

data class AgeVerificationState(val viewModel: AgeVerificationViewModel) : CheckoutState {
    override fun toString(): String = "AgeVerification(vm=$viewModel)"
}
