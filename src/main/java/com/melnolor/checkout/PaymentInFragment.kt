/*
 * Checkout state that wraps a ThreeDSStepAction as its value.
 */
package com.melnolor.checkout

import com.melnolor.expresscheckout.threeDS.ThreeDSStepAction

data class PaymentInFragment(val state: ThreeDSStepAction) : CheckoutState
